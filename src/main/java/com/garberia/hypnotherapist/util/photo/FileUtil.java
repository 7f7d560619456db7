package com.garberia.hypnotherapist.util.photo;

import java.io.File;
import java.io.IOException;

public class FileUtil {

  /**
   * Creates an empty file under the old name if neither it nor the new name exists, so the rename has a source.
   * The boolean from renameTo is ignored.
   */
  public static void renameFile(File file, String oldName, String newName) throws IOException {
    File f = new File(file + File.separator + oldName);
    // 原文件不存在时先新建
    if (!f.exists()) {
      if (new File(file + File.separator + newName).exists()) {
        return;
      }
      f.createNewFile();
    }
    f.renameTo(new File(file + File.separator + newName));
  }
}
