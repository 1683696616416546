/*
 * Holds one theme's eight strings, set through the constructor and read through getters; there are
 * no setters. Serializable lets an instance travel as an Intent extra.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.themes;

import java.io.Serializable;

/**
 * One theme of the feed: its name, download count, package and image URLs. Passed to
 * Theme_Preview as the "Theme_sel" extra.
 */
public class ThemesModelClass implements Serializable {
	/**
	 * Every value, the download count included, is kept as the string the feed gives.
	 */
	private String themeName, downloads, banner, icon, pkgName, screen1, screen2, screen3;

	/**
	 * The no-argument form leaves every field null, so each getter returns null.
	 */
	public ThemesModelClass() {
	}

	public ThemesModelClass(String themeName, String downloads, String banner, String icon, String pkgName,
							String screen1, String screen2, String screen3) {
		this.themeName = themeName;
		this.downloads = downloads;
		this.banner = banner;
		this.icon = icon;
		this.pkgName = pkgName;
		this.screen1 = screen1;
		this.screen2 = screen2;
		this.screen3 = screen3;
	}

	public String getThemeName() {
		return themeName;
	}

	public String getDownloads() {
		return downloads;
	}

	public String getBanner() {
		return banner;
	}

	public String getIcon() {
		return icon;
	}

	public String getPkgName() {
		return pkgName;
	}

	public String getScreen1() {
		return screen1;
	}

	public String getScreen2() {
		return screen2;
	}

	public String getScreen3() {
		return screen3;
	}
}
