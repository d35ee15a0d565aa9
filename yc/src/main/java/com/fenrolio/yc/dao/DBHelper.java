/*
 * Opens the SQLite file task.db at schema version 1 through SQLiteOpenHelper and collects name
 * constants for the report, task, label, warn, relation, relationP, warnDetail, data and
 * reputation tables and their columns. onCreate and onUpgrade have empty bodies, so opening the
 * database through this helper issues no CREATE TABLE or ALTER statements.
 */
package com.fenrolio.yc.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    //数据库名
    private static final String DATABASE_NAME = "task.db";
    //数据库版本
    private static final int DATABASE_VERSION = 1;


    /**
     * report执行信息表
     */
    public static final String REPORT_TABLE = "report";
    /**
     * 监测id
     */
    public static final String TASK_ID = "task_id";
    /**
     * 监测名字
     */
    public static final String TASK_NAME = "task_name";
    public static final String REPORT_NAME = "report_name";

    /**
     * The column is named user_id, while the constant carries a TASK_ prefix.
     */
    public static final String TASK_USER_ID = "user_id";

    public static final String LABEL_SHOWREPORT = "label_show_report";

    /**
     * Task更新
     */
    public static final String TASK_update = "update_state";


    /**
     * Task时间
     */
    public static final String TASK_TIME = "time";

    /**
     * 标签值
     */
    public static final String LABEL_NAME = "label_name";
    public static final String LABEL_ID = "label_id";
    public static final String LABEL_VALUE = "label_value";
    public static final String LABEL_MAX = "label_max";

    /**
     * TASK_SCORE and REPORT_SCORE both hold "score", so either constant names the same column
     * text.
     */
    public static final String TASK_SCORE = "score";

    public static final String LABEL_TABLE = "label";

    /**
     * 检测报告表
     */
    public static final String TASK_TABLE = "task";

    public static final String REPORT_STAR_LEVEL = "star_level";

    /**
     * 监测分数
     */
    public static final String REPORT_SCORE = "score";

    /**
     * 风险预警表
     */
    public static final String WARN_TABLE = "warn";
    /**
     * Unlike the snake_case names above, this one is camelCase; SQLite matches column names
     * case-insensitively, but keep the spelling for readability.
     */
    public static final String WARN_TASK_NAME = "taskName";

    /**
     * 任务关联数据表
     */
    public static final String RELATION_TABLE = "relation";
    public static final String RELATION_ID = "relation_id";
    public static final String RELATION_PRENTID = "relation_prentId";
    /**
     * The same "time" text also backs the task, warnDetail, data and reputation time constants.
     */
    public static final String RELATION_TIME = "time";
    public static final String RELATION_HOT = "hot";
    public static final String RELATION_URL = "url";


    public static final String RELATIONP_TABLE = "relationP";
    /**
     * Same value as RELATION_ID, so the relation and relationP tables share the relation_id column
     * name, and a join across them must qualify it with the table name.
     */
    public static final String RELATIONP_ID = "relation_id";
    public static final String RELATIONP_TITLE = "title";

    /**
     * 风险预警数据表
     */
    public static final String WARNDETAIL_TABLE = "warnDetail";
    public static final String WARNDETAIL_ISMINE = "isMine";
    public static final String WARNDETAIL_AUTHORNAME = "authorName";
    public static final String WARNDETAIL_TITLE = "title";
    public static final String WARNDETAIL_SOURCENAME = "sourceName";
    public static final String WARNDETAIL_LABEL = "label";
    public static final String WARNDETAIL_TIME = "time";
    public static final String WARNDETAIL_RISK = "risk";
    public static final String WARNDETAIL_URL = "url";
    public static final String WARNDETAIL_READ = "read";

    /**
     * 舆情数据表
     */
    public static final String DATA_TABLE = "data";
    public static final String DATA_MEDIATYPE = "mediaType";
    public static final String DATA_SOURCETYPE = "sourceType";
    public static final String DATA_TITLE = "title";
    public static final String DATA_SOURCENAME = "sourceName";
    public static final String DATA_TIME = "time";

    /**
     * 舆情试用期表
     */
    public static final String REPUTATION_TABLE = "reputation";
    public static final String REPUTATION_TITLE = "title";
    public static final String REPUTATION_URL = "url";
    public static final String REPUTATION_SORCENAME = "sourceName";
    public static final String REPUTATION_AUTHORNAME = "authorName";
    public static final String REPUTATION_TIME = "time";
    public static final String REPUTATION_HOT = "hot";


    /**
     * Generic names equal to WARNDETAIL_AUTHORNAME, REPUTATION_AUTHORNAME and the sourceName
     * constants, usable for any table with these columns.
     */
    public static final String AUTHORNAME = "authorName";
    public static final String SORCENAME = "sourceName";

    /**
     * A null cursor factory selects the default cursors; the file is opened lazily on the first
     * getReadableDatabase or getWritableDatabase call, not here.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * SQLiteOpenHelper calls this once, when task.db does not exist yet; with an empty body, the
     * new file holds no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Called only when the stored version is lower than DATABASE_VERSION, so at version 1 it
     * cannot run until that constant is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }


}
