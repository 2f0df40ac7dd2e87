package com.bellerel.desktop.pagination.ui;

import java.awt.Color;
import java.util.function.Consumer;

import javax.swing.Icon;

/**
 * One button of an actions column: its text, icon, colour and tooltip, and the action run with
 * the row object when it is pressed. build() returns the finished button definition.
 */
public class ActionButtonBuilder<T> {

    private final String text;
    private final Consumer<T> action;
    private Icon icon;
    private Color color;
    private String tooltip;

    private ActionButtonBuilder(String text, Consumer<T> action) {
        this.text = text;
        this.action = action;
    }

    public static <T> ActionButtonBuilder<T> of(String text, Consumer<T> action) {
        return new ActionButtonBuilder<>(text, action);
    }

    public ActionButtonBuilder<T> icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public ActionButtonBuilder<T> color(Color color) {
        this.color = color;
        return this;
    }

    public ActionButtonBuilder<T> tooltip(String tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ActionButtonBuilder<T> build() {
        return this;
    }

    public String getText() {
        return text;
    }

    public Consumer<T> getAction() {
        return action;
    }

    public Icon getIcon() {
        return icon;
    }

    public Color getColor() {
        return color;
    }

    public String getTooltip() {
        return tooltip;
    }
}
