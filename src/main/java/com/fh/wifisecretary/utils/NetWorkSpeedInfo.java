package com.fh.wifisecretary.utils;

/**
 * Plain holder of download progress values. All fields are public and mutable.
 */
public class NetWorkSpeedInfo {

	public long speed = 0;

	public long hadFinishedBytes = 0;

	public long totalBytes = 1024;

	public int networkType = 0;

	public int downloadPercent = 0;
}
