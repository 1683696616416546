/*
 * One wheel segment: icon drawable id, label text and color.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.game;

public class LuckyItem {
	
	public int icon;
	public String text;
	public int color;

}
