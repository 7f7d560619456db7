/*
 * Holds shared string constants grouped by nested class: two action identifiers, two Chinese
 * status messages and two source-type labels.
 */
package com.garberia.hypnotherapist.util.dowmmusic.constant;

public class DownloadConstants {
	/**
	 * These nested classes are not static, but their static final String constants can still be
	 * read without any instance.
	 */
	public class DownOverAction {
		public static final String downOverAction = "down_over_action";
	}
	
	public class UpdateDownAction {
		public static final String updateDownAction = "updatedown_action";
	}
	
	public class DownloadMessages {
		public static final String downloaded = "已下载";
		public static final String fileDeleted = "文件已经删除！";
	}
	
	public class Placeholder {
		
	}
	
	public class SourceType {
		public static final String networkMusic = "网络音频";
		public static final String localDownload = "本地下载";
	}
	
}
