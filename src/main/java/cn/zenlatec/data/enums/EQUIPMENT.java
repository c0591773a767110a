/*
 * Lists the two equipment kinds, linux and windows, with no extra data or behavior.
 */
package cn.zenlatec.data.enums;

public enum EQUIPMENT {
    linux,windows
}
