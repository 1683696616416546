/*
 * Single-method callback that receives an Alarm through onAlarm.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

public interface OnAlarmListener {

	void onAlarm(Alarm alarm);

}
