/*
 * Turns numeric score strings and level labels into display state. show picks a result text and
 * background for a TextView from the score's band. showSetProgress converts a 0-100 score into a
 * progress value, using one of four piecewise linear scales chosen by an index-type name. getValue
 * colors a RoundProgressBar according to a severity label. The methods are static and share no
 * state, so they can be called in any order, and each parses or matches its input anew on every
 * call.
 */
package com.fenrolio.yc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.diyview.RoundProgressBar;

public class TextViewShowUtils {
    /**
     * Bands include their upper bound: exactly 49.58 is dangerous, while 49.59 is risky. For
     * example, "90" is above 87.9 and at most 93.62, so the good text and background are set.
     * Scores above 99 reach the final branch.
     */
    public static void show(TextView tv_type, String data) {
        // Null or empty input leaves the TextView's text and background unchanged.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Text that is not a number, such as "abc" or " ", makes parseFloat throw
        // NumberFormatException, which is not caught here.
        Float f = Float.parseFloat(data);

        if (f >=0 && f<=49.58) {
            tv_type.setText(R.string.result_dangerous);
            tv_type.setBackgroundResource(R.mipmap.ic_result_dangerous);
        } else if (f>49.58 &&f<=76.78) {
            tv_type.setText(R.string.result_risky);
            tv_type.setBackgroundResource(R.mipmap.ic_result_risky);
        } else if (f>76.78 &&f<=87.9) {
            tv_type.setText(R.string.result_warning);
            tv_type.setBackgroundResource(R.mipmap.ic_result_warning);
        } else if (f>87.9 &&f<=93.62) {
            tv_type.setText(R.string.result_good);
            tv_type.setBackgroundResource(R.mipmap.ic_result_good);
        } else if (f>93.62 && f<=99) {
            tv_type.setText(R.string.result_great);
            tv_type.setBackgroundResource(R.mipmap.ic_result_great);
        } else {
            tv_type.setText(R.string.result_perfect);
            tv_type.setBackgroundResource(R.mipmap.ic_result_perfect);
        }

    }

    public static void showPg(String name) {
        switch (name) {
            case "作风":

                break;
            case "发展":

                break;
            case "司法":

                break;
            case "素质":

                break;
            default:

        }
    }


    // Maps an index score (0-100) to a progress value, using per-type piecewise scales
    public static int showSetProgress(String name, String s) {
        int result = 0;
        // The score is truncated toward zero before any band test, so "27.9" is handled as 27, and
        // the decimal thresholds below only ever see whole numbers.
        Float aFloat1 = Float.parseFloat(s);
        int intValue1 = aFloat1.intValue();
        LogUtils.e("工具值判断", "----indexType--------" + name);
        LogUtils.e("工具值判断", "----intValue--------" + intValue1);
        // A name outside the four cases keeps -1, reaches the empty default of the next switch and
        // returns 0.
        int selectType = -1;
        switch (name) {

            case "作风":
                selectType = 1;
                break;


            case "发展":
                selectType = 2;
                break;


            case "司法":
                selectType = 0;
                break;

            case "素质":
                selectType = 3;
                break;
            default:

        }

        // Every branch of each case assigns level before it is copied into result.
        int level;
        switch (selectType) {
            case 0://司法
                // An int compared with a double is promoted to double, so this test acts as
                // intValue1 <= 27. In each band the value equals the band's base (59, 32, 14, 6 or
                // 0) at the band's whole-number top and rises as the score falls, so higher scores
                // give smaller progress values.
                if (intValue1 <= 27.05) {
                    //0-27.05
                    level = (int) (1.6 * (27 - intValue1)) + 59;
                } else if (intValue1 <= 47.34) {
                    //27.05-47.34
                    level = (int) (1.3 * (47 - intValue1)) + 32;
                } else if (intValue1 <= 79.81) {
                    //47.34-79.81
                    level = (int) (0.6 * (79 - intValue1)) + 14;
                } else if (intValue1 <= 96.62) {
                    //79.81-96.62
                    level = (int) (0.5 * (96 - intValue1)) + 6;
                } else {
                    //96.62-100
                    level = 0 + (int) (1.5 * (100 - intValue1));
                }
                // Example "30": it is above 27.05 but at most 47.34, so (int)(1.3 * 17) =
                // (int)22.1 = 22, plus 32 gives 54.
                result = level;
                break;
            case 1://作风
                // Example "50": 47.24 < 50 <= 53.28, so (int)(4.5 * 3) = (int)13.5 = 13, plus 32
                // gives 45.
                if (intValue1 <= 47.24) {
                    //0-47.24
                    level = (int) (3.3 * (47 - intValue1)) + 59;
                } else if (intValue1 <= 53.28) {
                    //47.24-53.28
                    level = (int) (4.5 * (53 - intValue1)) + 32;
                } else if (intValue1 <= 77.28) {
                    //53.28-77.28
                    level = (int) (0.8 * (77 - intValue1)) + 14;
                } else if (intValue1 <= 95.91) {
                    //77.28-95.91
                    level = (int) (0.4 * (95 - intValue1)) + 6;
                } else {
                    //95.91-100
                    level = 0 + (int) (1.2 * (100 - intValue1));
                }
                result = level;
                break;
            //发展
            case 2:
                // This case has the same five-band shape with its own thresholds and slopes.
                // Example "100" reaches the last band: (int)(1.6 * 0) = 0.
                if (intValue1 <= 41.13) {
                    //0-41.13
                    level = (int) (1.5 * (41 - intValue1)) + 59;
                } else if (intValue1 <= 68.55) {
                    //41.13-68.55
                    level = (int) (1.0 * (68 - intValue1)) + 32;
                } else if (intValue1 <= 83.54) {
                    //68.55-83.54
                    level = (int) (1.2 * (83 - intValue1)) + 14;
                } else if (intValue1 <= 96.91) {
                    //83.54-96.91
                    level = (int) (0.6 * (96 - intValue1)) + 6;
                } else {
                    //96.91-100
                    level = 0 + (int) (1.6 * (100 - intValue1));
                }
                result = level;
                break;
            //素质
            case 3:
                // Example "80": 76.98 < 80 <= 81.51, so (int)(6.0 * 1) = 6, plus 32 gives 38.
                if (intValue1 <= 76.98) {
                    //0-76.98
                    level = (int) (18.6 * (76 - intValue1)) + 59;
                } else if (intValue1 <= 81.51) {
                    //76.98-81.51
                    level = (int) (6.0 * (81 - intValue1)) + 32;
                } else if (intValue1 <= 87.23) {
                    //81.51-87.23
                    level = (int) (3.2 * (87 - intValue1)) + 14;
                } else if (intValue1 <= 96.41) {
                    //87.23-96.41
                    level = (int) (0.9 * (96 - intValue1)) + 6;
                } else {
                    //96.41-100
                    level = 0 + (int) (1.4 * (100 - intValue1));
                }
                result = level;
                break;
            default:
        }
        return result;
    }

    /**
     * The label must match one of the five strings exactly, and a null label makes the String
     * switch throw NullPointerException. Each recognized label sets a pair of color resources on
     * the bar: the circle color and the progress color.
     */
    public static void getValue(Context mContext, String s, RoundProgressBar pb) {
        int colorType = -1;
        switch (s) {

            case "高危":
                colorType = 0;
                break;

            case "高":
                colorType = 1;
                break;

            case "一般":
                colorType = 2;
                break;

            case "微":
                colorType = 3;
                break;

            case "轻微":
                colorType = 4;
                break;

            default:

        }
        // An unmatched label keeps -1 and falls to the default branch, which applies the same
        // green pair as 轻微.
        switch (colorType) {

            // Colors are resolved from the passed Context's resources on each call, so the bar
            // only changes color when this method is called again with a new label.
            case 0:
                pb.setCricleColor(mContext.getResources().getColor(R.color.tv_hfpg_red));
                pb.setCricleProgressColor(mContext.getResources().getColor(R.color.tv_pg_red));
                break;
            case 1:
                pb.setCricleColor(mContext.getResources().getColor(R.color.tv_hfpg_orange));
                pb.setCricleProgressColor(mContext.getResources().getColor(R.color.tv_pg_orange));
                break;
            case 2:
                pb.setCricleColor(mContext.getResources().getColor(R.color.tv_hfpg_yellow));
                pb.setCricleProgressColor(mContext.getResources().getColor(R.color.tv_pg_yellow));
                break;
            case 3:
                pb.setCricleColor(mContext.getResources().getColor(R.color.tv_hfpg_blue));
                pb.setCricleProgressColor(mContext.getResources().getColor(R.color.tv_pg_blue));
                break;
            case 4:
                pb.setCricleColor(mContext.getResources().getColor(R.color.tv_hfpg_green));
                pb.setCricleProgressColor(mContext.getResources().getColor(R.color.tv_pg_green));
                break;
            default:
                pb.setCricleColor(mContext.getResources().getColor(R.color.tv_hfpg_green));
                pb.setCricleProgressColor(mContext.getResources().getColor(R.color.tv_pg_green));
        }
    }
}
