package com.bellerel.desktop.chart;

/**
 * Plot styles; name() and valueOf() use these exact spellings, underscores included.
 */
public enum GraphType {
	Line_Graph, Dot_Graph
}// End of GraphType Enum
