/*
 * Prepares article HTML for display: convert wraps a fragment in a styled page, and getNewContent
 * makes every image full width.
 */
package com.ixronex.app.utils;

import android.support.annotation.NonNull;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtils {

    public static String convert(@NonNull String htmlText) {
        // Inserts a fixed font at the front of every font-family list, so "font-family:Arial" gets
        // that font ahead of Arial.
        String s = htmlText.replaceAll("font-family:", "font-family:Microsoft YaHei,");
        StringBuffer stringBuffer = new StringBuffer();
        // The style cancels the 15px side padding for images by giving them -15px margins and a
        // width of 100% plus 30px, so they span the full view.
        stringBuffer.append("<html lang=\"ja\">\n" +
                " <head>\n" +
                "  <meta charset=\"utf-8\" />\n" +
                "  <style type=\"text/css\">.news-content>iframe{margin:0;padding:0;min-width:100%;}.news-content{padding:10px 15px;font-size:18px;line-height:150%;overflow-x:hidden}.news-content>p{margin:0;padding:0;font-size:18px;line-height:26px}.news-content img{margin:10px -15px;width:-webkit-calc(100% + 30px);width:calc(100% + 30px);height:auto}body{font-family:\" Microsoft YaHei\";font-size:3;margin:0;padding:0}</style>\n" +
                " </head>\n" +
                " <body id=\"page\">\n" +
                "  <div class=\"news-content\">\n");
        stringBuffer.append(s);
        stringBuffer.append("</div>\n" +
                "  </body>\n" +
                "</html>");
        return stringBuffer.toString();
    }

    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // These are HTML attributes, not CSS, and Jsoup's toString returns the whole parsed
            // document, including its html, head and body wrappers.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

}
