package com.garberia.hypnotherapist.util.photo;

import java.io.File;
import java.io.IOException;

public class FileUtil {

  /**
   * Creates an empty file under the old name if none exists, so the rename always has a source.
   * The boolean from renameTo is ignored.
   */
  public static void renameFile(File file, String oldName, String newName) throws IOException {
    File f = new File(file + File.separator + oldName);
    // 原文件不存在时先新建
    if (!f.exists()) {
      f.createNewFile();
    }
    f.renameTo(new File(file + File.separator + newName));
  }
}
