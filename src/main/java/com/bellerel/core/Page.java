package com.bellerel.core;

import java.util.List;

/**
 * One page of a query result: its rows, its page number, the number of pages and the total
 * number of rows.
 */
public class Page<T> {

    private final List<T> content;
    private final int pageNumber;
    private final int pagesAvailable;
    private final long totalElements;

    public Page(List<T> content, int pageNumber, int pagesAvailable, long totalElements) {
        this.content = content;
        this.pageNumber = pageNumber;
        this.pagesAvailable = pagesAvailable;
        this.totalElements = totalElements;
    }

    public List<T> getContent() {
        return content;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPagesAvailable() {
        return pagesAvailable;
    }

    public long getTotalElements() {
        return totalElements;
    }
}
