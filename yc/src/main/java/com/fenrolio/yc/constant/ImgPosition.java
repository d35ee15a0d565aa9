/*
 * Enum of the four sides left, top, right and bottom, with no fields or behavior.
 */
package com.fenrolio.yc.constant;

public enum ImgPosition {
    //图片和文字的位置关系
    left, top, right, bottom
}
