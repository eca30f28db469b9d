/*
 * A leaf item for one disk file. It records the name, which is absolute when the item has no root,
 * and the modification time, then drops its File reference.
 */
package org.meldetro.system.packages;

import java.io.File;

public class PFileEntry extends PSFileEntry implements PacketItemI
 {

  private File FFile;
  private long LastFileModification;

  public PFileEntry(File FFile, PacketItemI Parent, PacketItemI Root)
   {
    super(Parent, Root, "");



    this.FFile = FFile;

    if (this.FFile == null)
     return;

    FileName = FFile.getName();

    if (Root == null)
     FileName =FFile.getAbsolutePath();

    csetFileName(FileName);

    LastFileModification = FFile.lastModified();
    this.FFile=null;

    }
 }
