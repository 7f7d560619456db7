/*
 * Holds one mix's display and state fields, plus an untyped viewHolder slot for any object the
 * caller attaches. Several accessors are aliases over the same storage: getId and setId use mixId,
 * getIcon and setIcon use iconPath, getUrl reads iconUrl, and setSyncFlag and setDownloadStatus
 * write type and status. A value set through one name is therefore read back through the other.
 */
package com.garberia.hypnotherapist.util.family;

public class MixEntity {
    /**
     * mixAudioId and mixId start as null explicitly, the same value a String field gets by
     * default.
     */
    private String mixAudioId = null;
    private String mixId = null;
    private String name;
    private String iconPath;
    private int type;
    private int status;
    /**
     * Held as Object, so callers must cast it back to their own type; toString prints it too.
     */
    private Object viewHolder;
    private String iconUrl;
    private boolean deleted;
    private boolean selected;
    private boolean localAudio;
    /**
     * source has a getter but no setter in this class, so it keeps its default 0.
     */
    private int source;

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(Object viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public String toString() {
        // selected, localAudio and source are not printed.
        return "MixEntity [MixAudioId=" + mixAudioId + ", MixId=" + mixId
                + ", Name=" + name + ", IconPath=" + iconPath + ", type="
                + type + ", status=" + status + ", ViewHolder=" + viewHolder
                + ", iconUrl=" + iconUrl + ", isDeleted=" + deleted + "]";
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMixAudioId() {
        return mixAudioId;
    }

    public void setMixAudioId(String mixAudioId) {
        this.mixAudioId = mixAudioId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return mixId;
    }

    public void setId(String id) {
        this.mixId = id;
    }

    public String getIcon() {
        return iconPath;
    }

    public void setIcon(String icon) {
        this.iconPath = icon;
    }

    /**
     * Returns iconUrl, the same value as getIconUrl; iconUrl is written only through setIconUrl.
     */
    public String getUrl() {
        return iconUrl;
    }

    /** 云端同步状态，存在 type 里 */
    public void setSyncFlag(int syncFlag) {
        this.type = syncFlag;
    }

    /** 下载状态，存在 status 里 */
    public void setDownloadStatus(int downloadStatus) {
        this.status = downloadStatus;
    }

    public boolean isLocalAudio() {
        return localAudio;
    }

    public void setLocalAudio(boolean localAudio) {
        this.localAudio = localAudio;
    }

    public int getSource() {
        return source;
    }
}
