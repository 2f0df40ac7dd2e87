/*
 * Carries one page of a list reply as a mutable bean. The no-argument constructor with the setters
 * lets a serializer fill it field by field, while the four-argument constructor builds it in one
 * step once the totals are known.
 */
package com.bellerel.core;

import java.util.List;

/**
 * Paging envelope of a list reply: the rows of one page with the page number and the totals.
 */
public class RestListMessage<T> {

    private int totalPages;
    private int currentPage;
    private long totalElements;
    private List<T> content;

    public RestListMessage() {
    }

    /**
     * The totals come first and the rows last, and nothing here checks that the content size or
     * currentPage fits within totalPages.
     */
    public RestListMessage(int totalPages, int currentPage, long totalElements, List<T> content) {
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.totalElements = totalElements;
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
