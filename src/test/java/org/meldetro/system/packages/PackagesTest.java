/*
 * Tests that a file path on disk or a zip archive becomes a tree of package items. Tree builds a
 * fresh temporary folder, PCreateEntry turns its path into a root item, and Child walks down one
 * level at a time by file name. The tests check kind codes, dotted names, full paths and lookup by
 * path. They also check that a refresh tracks changes on disk, that archive entries keep their
 * order, and that directory entries list their children only when first asked.
 */
package org.meldetro.system.packages;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class PackagesTest
{
  /**
   * Each call makes a new temporary folder, so no test sees another test's files. Folder a holds
   * only the subfolder b, and folder d holds one file.
   */
  private static File Tree() throws Exception
   {
    File Dir = Files.createTempDirectory("packages").toFile();
    new File(Dir, "a/b").mkdirs();
    new File(Dir, "d").mkdirs();
    new File(Dir, "a/b/C.java").createNewFile();
    new File(Dir, "d/E.txt").createNewFile();
    return Dir;
   }

  /**
   * Scans the children by exact name and returns null when none matches. A chained call on a
   * missing name therefore fails with a NullPointerException.
   */
  private static PacketItemI Child(PacketItemI Item, String Name)
   {
    for (int I = 0; I < Item.getPacketItemsCount(); I++)
      if (Item.getPacketItemAt(I).getFileName().equals(Name))
        return Item.getPacketItemAt(I);
    return null;
   }

  @Test
  public void DirectoryGivesKindsNamesAndPaths() throws Exception
   {
    File Dir = Tree();
    PacketItemI Root = PCreateEntry.CreateEntry(Dir.getPath());
    assertTrue(Root instanceof PDirectoryEntry);
    // Only the direct children a and d count here, not the files nested under them.
    assertEquals(2, Root.getPacketItemsCount());
    PacketItemI A = Child(Root, "a"), B = Child(A, "b"), C = Child(B, "C.java");
    PacketItemI D = Child(Root, "d"), E = Child(D, "E.txt");
    assertEquals(2, Root.getPacketItemKind());
    assertEquals(2, A.getPacketItemKind());
    assertEquals(3, C.getPacketItemKind());
    assertEquals(1, D.getPacketItemKind());
    assertEquals(6, E.getPacketItemKind());
    // The root folder's own name is left out: only a, b and C.java are joined with dots.
    assertEquals("a.b.C.java", ((PSFileEntry)C).getDotName());
    String Path = new File(Dir, "a/b/C.java").getPath();
    assertEquals(Path, C.getFullDosPath());
    assertSame(C, ((PSFileEntry)C).findPacketItem(Path));
    // Called on C, findPacketItem finds C by its own path but finds nothing for E, which sits in
    // the other branch.
    assertNull(((PSFileEntry)C).findPacketItem(E.getFullDosPath()));
   }

  @Test
  public void RefreshFollowsTheDisk() throws Exception
   {
    File Dir = Tree();
    new File(Dir, "e").mkdirs();
    // Folder e is made before the tree is built, so the root starts with three children: a, d and
    // e.
    PDirectoryEntry Root = (PDirectoryEntry)PCreateEntry.CreateEntry(Dir.getPath());
    assertEquals(3, Root.getPacketItemsCount());
    PacketItemI A = Child(Root, "a"), E = Child(Root, "e");
    new File(Dir, "d/E.txt").delete();
    new File(Dir, "d").delete();
    new File(Dir, "f").mkdirs();
    // After d is removed and f is added on disk, the refresh keeps the same object for a. The
    // count stays at 3: a, e and f.
    Root.RefreshItems();
    assertSame(A, Child(Root, "a"));
    assertNull(Child(Root, "d"));
    assertNotNull(Child(Root, "f"));
    assertEquals(3, Root.getPacketItemsCount());
    // E is the item for the folder e, so after the folder is deleted its refresh leaves no
    // children.
    new File(Dir, "e").delete();
    ((PDirectoryEntry)E).RefreshItems();
    assertEquals(0, E.getPacketItemsCount());
   }

  @Test
  public void ArchiveShowsItsEntriesInOrder() throws Exception
   {
    File Jar = new File(Tree(), "t.jar");
    // The entries carry no data. Closing the stream writes the archive's directory.
    try (ZipOutputStream Out = new ZipOutputStream(new FileOutputStream(Jar)))
     {
      Out.putNextEntry(new ZipEntry("com/x/A.class"));
      Out.putNextEntry(new ZipEntry("R.txt"));
     }
    PacketItemI Root = PCreateEntry.CreateEntry(Jar.getPath());
    assertTrue(Root instanceof PZipDirectoryEntry);
    // The folder com is built from the path com/x/A.class, and items keep the order in which they
    // were written to the archive.
    assertEquals(2, Root.getPacketItemsCount());
    assertEquals("com", Root.getPacketItemAt(0).getFileName());
    assertEquals("R.txt", Root.getPacketItemAt(1).getFileName());
    PacketItemI A = Child(Child(Root.getPacketItemAt(0), "x"), "A.class");
    assertEquals(4, A.getPacketItemKind());
    assertEquals("com.x.A.class", ((PSFileEntry)A).getDotName());
    // The path inside the archive is joined to the jar path with forward slashes.
    assertEquals(Jar.getPath() + "/com/x/A.class", A.getFullDosPath());
    assertSame(A, ((PSFileEntry)A).findPacketItem(A.getFullDosPath()));
   }

  @Test
  public void DirEntryListsLazily() throws Exception
   {
    File Dir = Tree();
    // getCount stays 0 until getPacketItemsCount makes the entry list itself. Child a is still
    // unlisted after that, and a file path yields null.
    PDirectory Root = (PDirectory)PCreateEntry.CreateDirEntry(Dir.getPath());
    assertEquals(0, Root.getCount());
    assertEquals(2, Root.getPacketItemsCount());
    assertEquals(0, ((PDirectory)Child(Root, "a")).getCount());
    assertNull(PCreateEntry.CreateDirEntry(new File(Dir, "d/E.txt").getPath()));
   }
}
