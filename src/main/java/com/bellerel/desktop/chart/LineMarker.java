/*
 * Draws a draggable marker line on a TeeChart chart, with a text annotation that follows it. The
 * constructor binds a ColorLine to the left axis for a horizontal marker or to the bottom axis for
 * a vertical one, styles it, and leaves both the line and the annotation inactive. While the line
 * is dragged, a listener moves the annotation next to it and writes the line's value, with two
 * decimals, into the given text field. updatePosition repeats the same placement on request.
 */
package com.bellerel.desktop.chart;

import com.bellerel.desktop.quantity.DesktopUtils;
import com.steema.teechart.TChart;
import com.steema.teechart.drawing.Color;
import com.steema.teechart.events.ChangeEvent;
import com.steema.teechart.events.DragListener;
import com.steema.teechart.tools.Annotation;
import com.steema.teechart.tools.ColorLine;

import javax.swing.JTextField;

public class LineMarker  {

	private TChart chart;
	private ColorLine line;
	private Annotation annotation;
	private String label;
	private Color color;
	private boolean horizontal;
	private JTextField textField;

	public LineMarker(TChart chart, String label, Color color, boolean horizontal,JTextField textField) {
		this.chart = chart;
		this.line = new ColorLine(this.chart.getChart());
		this.annotation = new Annotation(this.chart.getChart());
		this.label = label;
		this.color = color;
		this.horizontal = horizontal;
		this.textField=textField;

		if (this.horizontal) {
			this.line.setAxis(this.chart.getAxes().getLeft());
		} else {
			this.line.setAxis(this.chart.getAxes().getBottom());
		}
		this.line.getPen().setColor(this.color);
		this.line.getPen().setWidth(2);
		// Both parts start hidden; a caller must activate them, and updatePosition does nothing
		// until the annotation is active.
		this.line.setActive(false);

		this.annotation.setText(this.label);
		// Custom positioning lets the setLeft and setTop calls below place the label in pixels.
		this.annotation.getShape().setCustomPosition(true);
		this.annotation.setActive(false);

		// keep the label next to the line while it is dragged and show the value
		this.line.addDragListener(new DragListener() {

			@Override
			public void dragMoving(ChangeEvent arg0) {
				double x = 0.0;
				double y = 0.0;
				if (horizontal) {
					// Centers the label across the chart width: with a 600 px chart and an 80 px
					// label, x = 300 - 40 = 260, and y puts the label's middle on the line's pixel
					// row.
					x = (double) (chart.getWidth() / 2 - annotation.getShape().getWidth() / 2);
					y = (double) (chart.getAxes().getLeft().calcYPosValue(line.getValue())
							- annotation.getShape().getHeight() / 2);

					annotation.getShape().setLeft((int) x);
					annotation.getShape().setTop((int) y);
				}

				else {
					x = (double) (chart.getAxes().getBottom().calcXPosValue(line.getValue())
							- annotation.getShape().getWidth() / 2);

					y = (double) (chart.getHeight() / 2 - annotation.getShape().getHeight() / 2);
					annotation.getShape().setLeft((int) x);
					annotation.getShape().setTop((int) y);
				}
				// Runs on every drag step, so the text field tracks the line's value live.
				LineMarker.this.textField.setText(DesktopUtils.formatTwoDecimals(line.getValue()));

			}

			@Override
			public void dragFinished(ChangeEvent e) {
			}
		});

	}

	public void updatePosition() {
		if (this.annotation.getActive()) {
			double x = 0.0;
			double y = 0.0;
			if (this.horizontal) {
				x = (double) (this.chart.getWidth() / 2 - this.annotation.getShape().getWidth() / 2);
				 double lineValue = this.line.getValue();
				    // Clamps the value to the left axis maximum so the label stays inside the
				    // plot: with a maximum of 100 and a line at 120, the label is placed at the
				    // row for 100.
				    if(lineValue>this.chart.getAxes().getLeft().getMaximum()) {
				    	lineValue = this.chart.getAxes().getLeft().getMaximum();
				    }
					
				 y = (double) (this.chart.getAxes().getLeft().calcYPosValue(lineValue)
						- this.annotation.getShape().getHeight() / 2);

				this.annotation.getShape().setLeft((int) x);
				this.annotation.getShape().setTop((int) y);
			}

			else {
				x = (double) (this.chart.getAxes().getBottom().calcXPosValue(this.line.getValue())
						- this.annotation.getShape().getWidth() / 2);
				
				y = (double) (this.chart.getHeight() / 2 - this.annotation.getShape().getHeight() / 2);
				this.annotation.getShape().setLeft((int) x);
				this.annotation.getShape().setTop((int) y);
			}
		}
	}

	public TChart getChart() {
		return chart;
	}

	public void setChart(TChart chart) {
		this.chart = chart;
	}

	public ColorLine getLine() {
		return line;
	}

	public void setLine(ColorLine line) {
		this.line = line;
	}

	public Annotation getAnnotation() {
		return annotation;
	}

	public void setAnnotation(Annotation annotation) {
		this.annotation = annotation;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * Only changes which formula places the label; the line stays on the axis chosen in the
	 * constructor.
	 */
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

}// LineMarker class
