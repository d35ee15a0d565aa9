/*
 * Pairs one warning detail record with its keyword list.
 */
package com.fenrolio.yc.mvp.model;

import java.util.List;

public class DetailEntity {
    public DangerDetailEntity data;
    public List<String> keyWords;
}
