/*
 * Stand-in for the Baidu map SDK's LogoPosition (com.baidu.mapapi.map): the corner of the map's mark.
 */
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftBottom, logoPostionRightBottom
}
