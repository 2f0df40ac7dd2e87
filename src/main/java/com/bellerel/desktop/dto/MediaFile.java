/*
 * Mutable bean describing one stored file and the record it is attached to. It has one private
 * field per property and a plain getter and setter for each, none of which checks or converts its
 * value.
 */
package com.bellerel.desktop.dto;

import java.util.Date;

public class MediaFile {


    private int mediaId;
    private String mediaQualifier;
    private String fileId;
    /**
     * referenceId is a boxed Long, so it stays null until set, unlike the int ids, which read as
     * 0. Unboxing a null into a long throws NullPointerException.
     */
    private Long referenceId;
    private String tableType;
    private String mimeType;
    private String extension;
    private String path;
    private String description;
    private Date createDate;
    private boolean active;
    private String documentName;
    private int userId;
    /**
     * size is kept as text, not a number, so its format is whatever the caller stored.
     */
    private String size;

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaQualifier() {
        return mediaQualifier;
    }

    public void setMediaQualifier(String mediaQualifier) {
        this.mediaQualifier = mediaQualifier;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * The caller's Date object itself is stored and returned, so any later change to that object
     * shows through this bean.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * fileId is a String kept apart from the int mediaId, and nothing here ties the two together.
     */
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileId() {
        return fileId;
    }

    public Long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Long referenceId) {this.referenceId = referenceId;}

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }
}
