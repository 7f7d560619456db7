/*
 * Carries a file's total size, how much of it is complete and the url that names its transfer.
 * UploadService reads complete and fileSize from the instance that prepareUpload returns.
 */
package com.garberia.hypnotherapist.util.uploadmusic.entity;

public class LoadInfo {
    /**
     * fileSize is public as well as having accessors; the other two fields are reachable only
     * through getters and setters.
     */
    public int fileSize;   //文件大小,意思是到底有多少
    private int complete;   //完成度  ,意思是完成了多少
    private String url;    //下载器标识

    /**
     * The third argument is stored as url, while toString labels it urlstring.
     */
    public LoadInfo(int fileSize, int complete, String urlstring) {
        this.fileSize = fileSize;
        this.complete = complete;
        this.url = urlstring;
    }

    public LoadInfo(){
    }
    public int getFileSize() {
        return fileSize;
    }
    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
    public int getComplete() {
        return complete;
    }
    public void setComplete(int complete) {
        this.complete = complete;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete
                + ", urlstring=" + url + "]";
    }

}
