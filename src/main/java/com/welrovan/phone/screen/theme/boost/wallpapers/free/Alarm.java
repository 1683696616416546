package com.welrovan.phone.screen.theme.boost.wallpapers.free;

/**
 * A timed event handed to an OnAlarmListener when it goes off.
 */
public class Alarm {
}
