package org.meldetro.system.packages;

/**
 * The root of a tree of packet items: it knows the full path that its items are relative to.
 */
public interface RootPathI
{
 public String getRootFullPath();
}
