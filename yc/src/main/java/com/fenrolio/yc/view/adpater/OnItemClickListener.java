/*
 * Callback that receives a tapped item and its adapter position.
 */
package com.fenrolio.yc.view.adpater;

public interface OnItemClickListener<T> {

    void onClick(T data, int position);

}
