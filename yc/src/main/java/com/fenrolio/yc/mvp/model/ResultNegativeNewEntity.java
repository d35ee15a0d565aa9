/*
 * Holds the newer form of a negative event result: index id, title, similar-event count, event
 * ids, heat warning mark, importance, source, author and heat score. All fields are private and
 * are read through getters.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:测评结果负面事件实体新数据
 */

public class ResultNegativeNewEntity implements Serializable{

    /**
     * The boxed types here (Long, Integer, Float) can be null. Unboxing a getter result, e.g.
     * float h = getHeat(), throws NullPointerException when the value is absent.
     */
    private Long id;// Long	否	索引id
    private String title;// String	否	标题
    private Integer similarNum;// Int	否	同类事件
    private String ids;// String	否	事件ID
    /**
     * Per the note, the heat warning mark is 0, 1 or 2, stored as text.
     */
    private String imie;// String	否	热度预警0，1，2
    private Integer importLevel;// Int	否	重要程度
    private String sourceNames;// String	否	来源
    private String authors;// String	否	作者
    private Float heat;// Float	否	热度分数

    @Override
    public String toString() {
        // Concatenation prints null boxed fields as null instead of throwing, so logging an
        // incomplete object is fine.
        return "ResultNegativeNewEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", similarNum=" + similarNum +
                ", ids='" + ids + '\'' +
                ", imie='" + imie + '\'' +
                ", importLevel=" + importLevel +
                ", sourceNames='" + sourceNames + '\'' +
                ", authors='" + authors + '\'' +
                ", heat=" + heat +
                '}';
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSimilarNum() {
        return similarNum;
    }

    public String getIds() {
        return ids;
    }

    public String getImie() {
        return imie;
    }

    public Integer getImportLevel() {
        return importLevel;
    }

    public String getSourceNames() {
        return sourceNames;
    }

    public String getAuthors() {
        return authors;
    }

    public Float getHeat() {
        return heat;
    }
}
