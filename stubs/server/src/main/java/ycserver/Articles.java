package ycserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in server's article data set (resource ycserver/articles.json) and the search over it. */
final class Articles {
    static final String[] MEDIA = {"新闻", "论坛", "留言板", "微信", "新浪微博", "博客", "贴吧", "平媒", "搜索引擎", "微视频", "移动媒体"};
    static final long DAY = 86_400_000L;
    /** Share (in percent) of the {name} articles that a given name finds. */
    static final int TEMPLATE_SHARE = 65;

    static final class Article {
        int id, level, daysAgo, heat;
        String title, content, author, medium, appraise, label, event;
        transient long time;

        boolean template() {
            return (title + content + author).contains("{");
        }
    }

    static final class Event {
        String title, words;
    }

    private static final class DataSet {
        Map<String, Event> events;
        List<Article> articles;
    }

    final List<Article> list;
    final Map<String, Event> events;

    private Articles(DataSet d, long now) {
        list = d.articles;
        events = d.events;
        for (Article a : list) {
            a.time = now - a.daysAgo * DAY - Math.floorMod(a.id * 7_919_113L, DAY / 2);
        }
    }

    static Articles load() {
        try (Reader in = new InputStreamReader(Articles.class.getResourceAsStream("articles.json"), StandardCharsets.UTF_8)) {
            return new Articles(new Gson().fromJson(in, DataSet.class), System.currentTimeMillis());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read ycserver/articles.json", e);
        }
    }

    /** "company name [more]" → {company, name}, as the app reads them; a single word is a name without company. */
    static String[] split(String keys) {
        String[] w = keys.trim().split("\\s+");
        return w.length == 1 ? new String[]{"", w[0]} : new String[]{w[0], w[1]};
    }

    static String fill(String s, String keys) {
        if (s == null) {
            return null;
        }
        String[] cn = split(keys);
        String company = cn[0].isEmpty() ? cn[1] + "所在公司" : cn[0];
        return s.replace("{company}", company).replace("{name}", cn[1]);
    }

    /** The articles a test of these keywords finds: those naming the person or company, and a stable share of the templates. */
    List<Article> search(String keys) {
        String[] cn = split(keys);
        List<Article> hits = new ArrayList<>();
        for (Article a : list) {
            String text = a.title + a.content + a.author;
            boolean hit = a.template()
                    ? Math.floorMod((cn[1] + "#" + a.id).hashCode(), 100) < TEMPLATE_SHARE
                    : (cn[1].length() >= 2 && text.contains(cn[1])) || (cn[0].length() >= 2 && text.contains(cn[0]));
            if (hit) {
                hits.add(a);
            }
        }
        return hits;
    }

    static String medium(String s) {
        return s == null ? "" : s.trim();
    }

    static String english(String appraise) {
        return switch (appraise) {
            case "正面" -> "positive";
            case "负面" -> "negative";
            default -> "neutral";
        };
    }
}
