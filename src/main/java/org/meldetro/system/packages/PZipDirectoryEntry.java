/*
 * A package-tree node for a zip or jar archive, whose children are built lazily from the archive's
 * entry names. Only a top-level archive, one created without a parent, reads the archive; the
 * first call to getPacketItemsCount does the read.
 */
package org.meldetro.system.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PZipDirectoryEntry extends PacketsContainer
{
	private boolean LazyInitOK = false;

	public PZipDirectoryEntry(String FileName,PacketItemI Parent, PacketItemI Root)
	{
		super(Parent,Root,FileName);

		// Nested entries skip lazy loading, so lazyInit never runs for them.
		if (Parent != null)
			LazyInitOK = true;
	}

	public boolean isChanged()
	{
		return false;
	}

	public boolean isStable()
	{
		return true;
	}


	private void lazyInit()
	{

		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

		ZipFile zipFile = null;

		try
		{
			zipFile = new ZipFile(getFullDosPath());
		}
		catch (IOException e)
		{
			System.out.println(e);
			// LazyInitOK stays false here, so the next count request tries to open the archive
			// again.
			return;
		}

		Enumeration zipFileEntries = zipFile.entries();
		ZipParser Nodes = new ZipParser(null,null,-1);

		while(zipFileEntries.hasMoreElements())
		{
			ZipEntry Current = null;
			String Entry;


			Current = (ZipEntry)zipFileEntries.nextElement();
			Entry = Current.getName();


			Nodes.addNode(Entry);
        }

        // These static ZipParser fields are assigned before fillItems is called on this node.
        ZipParser.Root = this;
        ZipParser.TheZipFile = zipFile;

        Nodes.fillItems(this);

		LazyInitOK = true;
	}

	public int getPacketItemsCount()
	{
		if (!LazyInitOK)
			lazyInit();

		return super.getPacketItemsCount();
	}
}
