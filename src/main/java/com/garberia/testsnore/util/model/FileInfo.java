/*
 * A plain holder for one file's name, size and modified time, stored as preformatted strings and
 * filled by FileUtils.listFileInfos; toString gives a bracketed form for logs.
 */
package com.garberia.testsnore.util.model;

public class FileInfo {
    private String fileName;
    /**
     * Text from FileUtils.formatSize, such as "1.50K", not a byte count.
     */
    private String size;
    /**
     * Built by FileUtils.buildLongId, so it ends with three random digits after the milliseconds.
     */
    private String updateTime;

    public String getSize() {
        return size;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    @Override
    public String toString() {
        return "[tFileName:" + fileName + ",tUpdateTime:" + updateTime +
                ",tFileSize:" + size + "]";
    }
}
