// Stand-in for the app's backend: the search, news, video, comment, message and other-screen calls (Search, News, Video, Comment, Message, Other DataRepositories).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.ERROR_BAD_INPUT;
import static server.BackendServer.ERROR_NOT_LOGIN;

class ContentCalls extends Area {

    ContentCalls(BackendServer server) {
        super(server, "seed-content.json");
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "search.word.list":
                return hotWords(form);
            case "movie.search.global.list2":
                return searchAll(form.get("searchvalue"), form.get("citycode"));
            case "movie.search.list":
                return searchMovies(form);
            case "drama.search.list":
                return searchShows(form);
            case "member.favorite.add":
            case "member.favorite.remove":
                return favorite(method.endsWith("add"), form);
            case "member.faq":
                return ok(object("itemlist", store.seed.get("faqs")));
            case "member.faqcall":
                return faq(form.get("id"));
            case "common.feedback.post":
                return feedbackPost(form);
            case "member.feedback.list":
                return feedbackList(form);
            case "member.feedback.reply.list":
                return feedbackReplies(form);
            case "member.feedback.status.set":
                return feedbackStatus(form);
            case "member.thirdpart.bind.status":
                return bindStatus(form);
            case "member.thirdpart.bind":
                return thirdPartBind(form);
            default:
                return null;
        }
    }

    /**
     * The blank-method groups of this area (README): news and video details by id range
     * ({auth_code,id} / {id}), follows by member id, favourite state, likes on news, tag and news
     * searches, the video and news lists, comments, their likes and replies, and messages.
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        int id = number(form.get("id"));
        switch (fields) {
            case "auth_code,id":
            case "id":
                if (id >= 60000 && id < 70000) {
                    news(id, member, data);
                } else if (id >= 70000 && id < 80000) {
                    video(id, data);
                }
                return null;
            case "auth_code,id,type":
                if (member != null && (matches(form, "type", "news") || matches(form, "type", "scene"))) {
                    data.addProperty("favorited", favoriteOf(member, form.get("type"), id) != null);
                }
                return null;
            case "action,auth_code,relate,relateid":
                return "news".equals(form.get("relate")) ? love(member, form, data) : null;
            case "auth_code,id,page_no,per":
            case "id,page_no,per":
                if (store.find("tags", "id", form.get("id")) != null) {
                    data.add("item_list", Store.array(page(tagged(form.get("id")), form)));
                    data.add("pagination", pagination(tagged(form.get("id")), form));
                }
                return null;
            case "auth_code,page_no,per,searchvalue":
            case "page_no,per,searchvalue":
                List<JsonObject> found = newsCells(form.get("searchvalue"), null, null);
                data.add("item_list", Store.array(page(found, form)));
                data.add("pagination", pagination(found, form));
                return null;
            case "auth_code,page_no,per":
            case "page_no,per":
                List<JsonObject> scenes = videoCells(null);
                data.add("scenelist", Store.array(page(scenes, form)));
                data.add("pagination", pagination(scenes, form));
                if (member != null) {
                    data.add("comment_list", Store.array(sentComments(member)));
                }
                return null;
            case "auth_code,catename,page_no,per,typeid":
            case "catename,page_no,per,typeid":
                List<JsonObject> typed = newsCells(null, form.get("typeid"), form.get("catename"));
                data.add("item_list", Store.array(page(typed, form)));
                data.add("pagination", pagination(typed, form));
                return null;
            case "auth_code,level,mainid,maintype,page_no,per":
            case "auth_code,level,mainid,maintype,page_no,per,rootid":
            case "level,mainid,maintype,page_no,per":
            case "level,mainid,maintype,page_no,per,rootid":
                return isMine(form) ? comments(member, form, data) : null;
            case "auth_code,content,mainid,maintype":
            case "auth_code,content,mainid,maintype,refid":
                return isMine(form) ? sendComment(member, form, data) : null;
            case "auth_code,commentid":
                return inRange(form.get("commentid"), 80000, 81000) ? likeComment(member, form, data) : null;
            case "auth_code":
                if (member != null) {
                    unreadCounts(member, data);
                }
                return null;
            case "auth_code,msgtype,page_no,per":
                return messages(member, form, data);
            case "auth_code,idString,msgtype":
                return removeMessages(member, form, data);
            case "auth_code,commentids":
                return removeComments(member, form, data);
            default:
                return null;
        }
    }

    // --- search

    private JsonObject hotWords(Map<String, String> form) {
        List<JsonObject> words = new ArrayList<>();
        for (JsonObject word : store.list("hotWords")) {
            if (matches(word, "type", "news".equals(form.get("type")) ? "news" : "movie")) {
                words.add(object("name", word.get("name")));
            }
        }
        JsonObject data = object("wordlist", Store.array(page(words, form)));
        data.add("pagination", pagination(words, form));
        return ok(data);
    }

    /** Movies, cinemas and shows of the city, and products, whose names hold the value. */
    private JsonObject searchAll(String value, String citycode) {
        if (blank(value)) {
            return error(ERROR_BAD_INPUT, "搜索内容不能为空");
        }
        List<JsonObject> movies = named("movies", "name", value, null);
        List<JsonObject> cinemas = named("cinemas", "cinemaname", value, citycode);
        List<JsonObject> dramas = named("dramas", "name", value, citycode);
        List<JsonObject> products = named("products", "name", value, null);
        JsonObject data = new JsonObject();
        data.add("movie", section("moviecount", "movielist", movies));
        data.add("cinema", section("cinemacount", "cinemalist", cinemas));
        data.add("drama", section("dramacount", "dramalist", dramas));
        data.add("mall", section("mallcount", "productlist", products));
        return ok(withBase(data));
    }

    private JsonObject searchMovies(Map<String, String> form) {
        List<JsonObject> movies = named("movies", "name", form.get("searchvalue"), null);
        JsonObject data = object("movielist", Store.array(page(movies, form)));
        data.add("pagination", pagination(movies, form));
        return ok(data);
    }

    private JsonObject searchShows(Map<String, String> form) {
        List<JsonObject> dramas = named("dramas", "name", form.get("searchvalue"), null);
        return ok(object("dramalist", Store.array(page(dramas, form))));
    }

    private List<JsonObject> named(String key, String field, String value, String citycode) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : store.list(key)) {
            if (item.get(field).getAsString().contains(value == null ? "" : value)
                    && (blank(citycode) || !item.has("citycode") || matches(item, "citycode", citycode))) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject section(String countKey, String listKey, List<JsonObject> items) {
        JsonObject section = object(countKey, new JsonPrimitive(items.size()));
        section.add(listKey, Store.array(items));
        return section;
    }

    /** The news and videos that carry the tag. */
    private List<JsonObject> tagged(String tagid) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject cell : newsCells(null, null, null)) {
            if (hasTag(cell, tagid)) {
                result.add(cell);
            }
        }
        for (JsonObject cell : videoCells(null)) {
            if (hasTag(cell, tagid)) {
                result.add(cell);
            }
        }
        return result;
    }

    private static boolean hasTag(JsonObject cell, String tagid) {
        for (JsonElement tag : cell.getAsJsonArray("tags")) {
            if (tag.getAsJsonObject().get("id").getAsString().equals(tagid)) {
                return true;
            }
        }
        return false;
    }

    // --- news and videos

    /** News cells (BaseCellEntity keys), newest first, filtered by title, type id and category when given. */
    private List<JsonObject> newsCells(String value, String typeid, String catename) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject news : store.list("news")) {
            if ((value == null || news.get("title").getAsString().contains(value))
                    && (blank(typeid) || matches(news, "typeid", typeid))
                    && (blank(catename) || matches(news, "catename", catename))) {
                result.add(cell(news, "news"));
            }
        }
        return result;
    }

    private List<JsonObject> videoCells(Integer except) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject video : store.list("videos")) {
            if (except == null || video.get("id").getAsInt() != except) {
                result.add(cell(video, "scene"));
            }
        }
        return result;
    }

    private JsonObject cell(JsonObject item, String type) {
        JsonObject cell = new JsonObject();
        cell.add("id", item.get("id"));
        cell.addProperty("type", type);
        cell.add("title", item.get("title"));
        cell.add("img", item.get("img"));
        cell.add("addtime", item.get("addtime"));
        cell.add("viewcnt", item.get("viewcnt"));
        cell.addProperty("commentcnt", commentsOn(type, item.get("id").getAsInt()));
        cell.add("qiniusource", item.get("qiniusource"));
        cell.add("tags", tags(item));
        return cell;
    }

    private JsonArray tags(JsonObject item) {
        JsonArray tags = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("tags")) {
            tags.add(store.find("tags", "id", id.getAsString()));
        }
        return tags;
    }

    /** NewsDataEntity and NewsDetail4Entity from one object: their "news" keys merged, the relate, its movie and the other news. */
    private void news(int id, JsonObject member, JsonObject data) {
        JsonObject item = store.find("news", "id", String.valueOf(id));
        if (item == null) {
            return;
        }
        JsonObject author = store.find("members", "id", item.get("memberid").getAsString());
        JsonObject news = cell(item, "news");
        news.add("memberid", author.get("id"));
        news.add("nick", author.get("nickname"));
        news.add("headimg", author.get("headimgurl"));
        news.add("sub_title", item.get("sub_title"));
        news.add("logo", item.get("img"));
        news.add("logo4detail", item.get("img"));
        news.add("content", item.get("content"));
        news.add("adddate", item.get("addtime"));
        news.add("created", item.get("addtime"));
        news.add("viewcount", item.get("viewcnt"));
        news.addProperty("favoritecount", favoritesOf("news", id));
        news.addProperty("qiniuposition", "");
        news.add("author", author("publish_count", "follow_count", author));
        news.addProperty("islove", member != null && attentionOf(member, "news", id, "love") != null);
        data.add("news", news);
        JsonObject relate = item.getAsJsonObject("relate");
        JsonObject target = "movie".equals(relate.get("relate").getAsString())
                ? store.find("movies", "id", relate.get("relateid").getAsString())
                : store.find("dramas", "id", relate.get("relateid").getAsString());
        JsonObject related = relate.deepCopy();
        related.add("name", target.get("name"));
        related.add("logo", target.get("logo"));
        if (target.has("rating")) {
            related.add("rating", target.get("rating"));
            related.add("releasedate", target.get("playdate"));
            related.add("type", target.get("showmark"));
            data.add("movie_list", Store.array(java.util.Collections.singletonList(target)));
        } else {
            related.add("releasedate", target.get("startdate"));
            related.add("lowPrice", target.get("lowprice"));
            data.add("movie_list", new JsonArray());
        }
        data.add("relate", related);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject cell : newsCells(null, null, null)) {
            if (cell.get("id").getAsInt() != id) {
                others.add(cell);
            }
        }
        data.add("related_list", Store.array(others));
    }

    /** VideoDataEntity: the scene, its pre-roll ad (when it has one) and the other videos. */
    private void video(int id, JsonObject data) {
        JsonObject item = store.find("videos", "id", String.valueOf(id));
        if (item == null) {
            return;
        }
        JsonObject author = store.find("members", "id", item.get("memberid").getAsString());
        JsonObject scene = cell(item, "scene");
        scene.add("subTitle", item.get("subTitle"));
        scene.add("created", item.get("addtime"));
        scene.addProperty("favoritecount", favoritesOf("scene", id));
        scene.add("author", author("publishCount", "followCount", author));
        data.add("scene", scene);
        if (item.has("ad")) {
            data.add("ad", withBase(item.get("ad")));
        }
        data.add("relatedList", Store.array(videoCells(id)));
    }

    private JsonObject author(String publishKey, String followKey, JsonObject member) {
        JsonObject author = new JsonObject();
        author.add("id", member.get("id"));
        author.add("nickname", member.get("nickname"));
        author.add("headimgurl", member.get("headimgurl"));
        author.addProperty(publishKey, member.get("publishcount").getAsString());
        author.addProperty(followKey, String.valueOf(followersOf(member.get("id").getAsInt())));
        return author;
    }

    // --- follows, favourites and likes

    private int followersOf(int memberid) {
        int count = 0;
        for (JsonObject item : store.list("follows")) {
            count += item.get("followid").getAsInt() == memberid ? 1 : 0;
        }
        return count;
    }

    private JsonObject favorite(boolean add, Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        int id = number(form.get("id"));
        JsonObject favorite = favoriteOf(member, form.get("type"), id);
        if (add && favorite == null) {
            favorite = new JsonObject();
            favorite.add("memberid", member.get("id"));
            favorite.addProperty("type", form.get("type"));
            favorite.addProperty("id", id);
            store.seed.getAsJsonArray("favorites").add(favorite);
        } else if (!add && favorite != null) {
            store.seed.getAsJsonArray("favorites").remove(favorite);
        }
        return ok(object("favorited", new JsonPrimitive(add)));
    }

    private JsonObject favoriteOf(JsonObject member, String type, int id) {
        for (JsonObject item : store.list("favorites")) {
            if (matches(item, "memberid", member.get("id").getAsString()) && matches(item, "type", type)
                    && item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    private int favoritesOf(String type, int id) {
        int count = 0;
        for (JsonObject item : store.list("favorites")) {
            count += matches(item, "type", type) && item.get("id").getAsInt() == id ? 1 : 0;
        }
        return count;
    }

    /**
     * {action,auth_code,relate,relateid} with relate "news": addAttention and delAttention share
     * these fields; the like screen sends add when not liked and del when liked, so the call
     * turns the like over. The reply carries the state after it.
     */
    private JsonObject love(JsonObject member, Map<String, String> form, JsonObject data) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        int id = number(form.get("relateid"));
        JsonObject attention = attentionOf(member, "news", id, form.get("action"));
        if (attention == null) {
            attention = new JsonObject();
            attention.add("memberid", member.get("id"));
            attention.addProperty("relate", "news");
            attention.addProperty("relateid", id);
            attention.addProperty("action", form.get("action"));
            store.seed.getAsJsonArray("attentions").add(attention);
        } else {
            store.seed.getAsJsonArray("attentions").remove(attention);
        }
        data.addProperty("islove", attentionOf(member, "news", id, form.get("action")) != null);
        return null;
    }

    private JsonObject attentionOf(JsonObject member, String relate, int id, String action) {
        for (JsonObject item : store.list("attentions")) {
            if (matches(item, "memberid", member.get("id").getAsString()) && matches(item, "relate", relate)
                    && item.get("relateid").getAsInt() == id && matches(item, "action", action)) {
                return item;
            }
        }
        return null;
    }

    // --- comments

    private static boolean isMine(Map<String, String> form) {
        return "news".equals(form.get("maintype")) || "scene".equals(form.get("maintype"));
    }

    private int commentsOn(String maintype, int mainid) {
        int count = 0;
        for (JsonObject comment : store.list("comments")) {
            count += matches(comment, "maintype", maintype) && comment.get("mainid").getAsInt() == mainid ? 1 : 0;
        }
        return count;
    }

    /** Level 1: the comments on the item, newest first; level 2: the replies under rootid, oldest first. */
    private JsonObject comments(JsonObject member, Map<String, String> form, JsonObject data) {
        boolean replies = !"1".equals(form.get("level"));
        int rootid = replies ? number(form.get("rootid")) : 0;
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject comment : store.list("comments")) {
            if (matches(comment, "maintype", form.get("maintype")) && matches(comment, "mainid", form.get("mainid"))
                    && comment.get("rootid").getAsInt() == rootid) {
                result.add(replies ? result.size() : 0, commentView(comment, member));
            }
        }
        data.add("commentList", Store.array(page(result, form)));
        data.addProperty("commentcnt", commentsOn(form.get("maintype"), number(form.get("mainid"))));
        JsonObject pagination = object("itemTotal", new JsonPrimitive(result.size()));
        pagination.addProperty("next", pagination(result, form).get("next").getAsBoolean());
        data.add("pagination", pagination);
        return null;
    }

    /** CommentListDataEntity.CommentList of a stored comment, as the member sees it. */
    private JsonObject commentView(JsonObject comment, JsonObject member) {
        JsonObject author = store.find("members", "id", comment.get("memberid").getAsString());
        JsonObject view = new JsonObject();
        view.add("id", comment.get("id"));
        view.add("memberid", comment.get("memberid"));
        view.add("nickname", author.get("nickname"));
        view.add("headpic", author.get("headimgurl"));
        view.add("content", comment.get("content"));
        view.add("addtime", comment.get("addtime"));
        JsonObject ref = store.find("comments", "id", comment.get("refid").getAsString());
        if (ref != null) {
            view.add("refnickname", store.find("members", "id", ref.get("memberid").getAsString()).get("nickname"));
        }
        view.addProperty("votecnt", comment.getAsJsonArray("votes").size());
        view.addProperty("voted", member != null && comment.getAsJsonArray("votes").contains(member.get("id")));
        int replies = 0;
        for (JsonObject other : store.list("comments")) {
            replies += other.get("rootid").getAsInt() == comment.get("id").getAsInt() ? 1 : 0;
        }
        view.addProperty("replycnt", replies);
        return view;
    }

    private JsonObject sendComment(JsonObject member, Map<String, String> form, JsonObject data) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        String content = form.get("content");
        if (content == null || content.length() < 6 || content.length() > 200) {
            return error(ERROR_BAD_INPUT, "亲!评论内容为6-200个字");
        }
        JsonObject ref = blank(form.get("refid")) ? null : store.find("comments", "id", form.get("refid"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId("comments", 80001));
        comment.addProperty("maintype", form.get("maintype"));
        comment.addProperty("mainid", number(form.get("mainid")));
        comment.add("memberid", member.get("id"));
        comment.addProperty("content", content);
        comment.addProperty("addtime", now());
        comment.addProperty("rootid", ref == null ? 0 : ref.get("rootid").getAsInt() == 0 ? ref.get("id").getAsInt() : ref.get("rootid").getAsInt());
        comment.addProperty("refid", ref == null ? 0 : ref.get("id").getAsInt());
        comment.add("votes", new JsonArray());
        store.seed.getAsJsonArray("comments").add(comment);
        if (ref != null && !ref.get("memberid").equals(member.get("id"))) {
            message(ref.get("memberid"), "recComment", comment);
        }
        data.add("comment", commentView(comment, member));
        return null;
    }

    /** likeComment: a like the member has not given yet; the comment's author gets a like message. */
    private JsonObject likeComment(JsonObject member, Map<String, String> form, JsonObject data) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        JsonObject comment = store.find("comments", "id", form.get("commentid"));
        if (comment == null) {
            return error(ERROR_BAD_INPUT, "评论不存在");
        }
        if (!comment.getAsJsonArray("votes").contains(member.get("id"))) {
            comment.getAsJsonArray("votes").add(member.get("id"));
            if (!comment.get("memberid").equals(member.get("id"))) {
                message(comment.get("memberid"), "voteMsg", comment).add("voter", member.get("id"));
            }
        }
        data.add("comment", commentView(comment, member));
        return null;
    }

    /** The member's own comments on news and videos (AiGuoDataEntity.Comment_list), newest first. */
    private List<JsonObject> sentComments(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject comment : store.list("comments")) {
            if (comment.get("memberid").equals(member.get("id"))) {
                JsonObject item = new JsonObject();
                item.add("id", comment.get("id"));
                item.add("memberid", comment.get("memberid"));
                item.add("mainid", comment.get("mainid"));
                item.add("rootid", comment.get("rootid"));
                item.add("refid", comment.get("refid"));
                item.add("maintype", comment.get("maintype"));
                item.add("comment", comment.get("content"));
                item.add("addtime", comment.get("addtime"));
                JsonObject main = mainOf(comment);
                JsonObject mainAuthor = store.find("members", "id", main.get("memberid").getAsString());
                item.add("title", main.get("title"));
                item.add("mid", mainAuthor.get("id"));
                item.add("mainnickname", mainAuthor.get("nickname"));
                item.add("mainheadpic", mainAuthor.get("headimgurl"));
                JsonObject ref = store.find("comments", "id", comment.get("refid").getAsString());
                if (ref != null) {
                    JsonObject refAuthor = store.find("members", "id", ref.get("memberid").getAsString());
                    item.add("refcomment", ref.get("content"));
                    item.add("refnickname", refAuthor.get("nickname"));
                    item.add("refheadpic", refAuthor.get("headimgurl"));
                    item.add("refmemberid", refAuthor.get("id"));
                }
                result.add(0, item);
            }
        }
        return result;
    }

    /** The news item or video a comment is on. */
    private JsonObject mainOf(JsonObject comment) {
        return store.find("news".equals(comment.get("maintype").getAsString()) ? "news" : "videos", "id",
                comment.get("mainid").getAsString());
    }

    private JsonObject removeComments(JsonObject member, Map<String, String> form, JsonObject data) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        for (String id : form.get("commentids").split(",")) {
            JsonObject comment = store.find("comments", "id", id.trim());
            if (comment != null && comment.get("memberid").equals(member.get("id"))) {
                store.seed.getAsJsonArray("comments").remove(comment);
            }
        }
        data.addProperty("removed", true);
        return null;
    }

    // --- messages

    private JsonObject message(JsonElement memberid, String msgtype, JsonObject comment) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId("messages", 82001));
        message.add("memberid", memberid);
        message.addProperty("msgtype", msgtype);
        message.addProperty("read", false);
        message.add("commentid", comment.get("id"));
        store.seed.getAsJsonArray("messages").add(message);
        return message;
    }

    private List<JsonObject> messagesOf(JsonObject member, String msgtype) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject message : store.list("messages")) {
            if (message.get("memberid").equals(member.get("id")) && (msgtype == null || matches(message, "msgtype", msgtype))) {
                result.add(0, message);
            }
        }
        return result;
    }

    /** {auth_code}: Message.getUnreadCnt (UnreadMsgDataEntity) of the member. */
    private void unreadCounts(JsonObject member, JsonObject data) {
        int rec = 0;
        int vote = 0;
        int sys = 0;
        for (JsonObject message : messagesOf(member, null)) {
            if (!message.get("read").getAsBoolean()) {
                String type = message.get("msgtype").getAsString();
                rec += type.equals("recComment") ? 1 : 0;
                vote += type.equals("voteMsg") ? 1 : 0;
                sys += type.equals("sysMsg") ? 1 : 0;
            }
        }
        data.addProperty("reccnt", rec);
        data.addProperty("votecnt", vote);
        data.addProperty("syscnt", sys);
        data.addProperty("allcnt", rec + vote + sys);
    }

    /** getMsgData: one page of the member's messages of the type (MyMessageDataEntity.Msg_Inf), which are then read. */
    private JsonObject messages(JsonObject member, Map<String, String> form, JsonObject data) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        List<JsonObject> all = messagesOf(member, form.get("msgtype"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject message : page(all, form)) {
            message.addProperty("read", true);
            result.add(messageView(message));
        }
        data.add("msg_list", Store.array(result));
        data.add("pagination", pagination(all, form));
        return null;
    }

    private JsonObject messageView(JsonObject message) {
        JsonObject view = new JsonObject();
        view.add("id", message.get("id"));
        if (!message.has("commentid")) {
            view.add("content", message.get("content"));
            view.add("addtime", message.get("addtime"));
            view.add("nickname", message.get("nickname"));
            view.add("headpic", message.get("headpic"));
            return view;
        }
        JsonObject comment = store.find("comments", "id", message.get("commentid").getAsString());
        if (comment == null) {
            return view;
        }
        JsonObject sender = store.find("members", "id",
                (message.has("voter") ? message.get("voter") : comment.get("memberid")).getAsString());
        view.add("memberid", sender.get("id"));
        view.add("nickname", sender.get("nickname"));
        view.add("headpic", sender.get("headimgurl"));
        view.add("maintype", comment.get("maintype"));
        view.add("mainid", comment.get("mainid"));
        view.add("addtime", comment.get("addtime"));
        if (message.has("voter")) {
            view.add("refid", comment.get("id"));
            view.add("refcomment", comment.get("content"));
            view.add("refaddtime", comment.get("addtime"));
            return view;
        }
        view.add("content", comment.get("content"));
        view.add("refid", comment.get("id"));
        JsonObject ref = store.find("comments", "id", comment.get("refid").getAsString());
        if (ref != null) {
            view.add("refcomment", ref.get("content"));
            view.add("refaddtime", ref.get("addtime"));
            view.add("refnickname", store.find("members", "id", ref.get("memberid").getAsString()).get("nickname"));
        }
        return view;
    }

    private JsonObject removeMessages(JsonObject member, Map<String, String> form, JsonObject data) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        for (String id : form.get("idString").split(",")) {
            JsonObject message = store.find("messages", "id", id.trim());
            if (message != null && message.get("memberid").equals(member.get("id"))) {
                store.seed.getAsJsonArray("messages").remove(message);
            }
        }
        data.addProperty("removed", true);
        return null;
    }

    // --- FAQ, feedback and third-party binds

    private JsonObject faq(String id) {
        JsonObject faq = store.find("faqs", "id", id == null ? "" : id);
        return faq == null ? error(ERROR_BAD_INPUT, "问题不存在") : ok(faq);
    }

    private JsonObject feedbackPost(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        if (blank(form.get("content"))) {
            return error(ERROR_BAD_INPUT, "提交内容不能为空");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", nextId("feedbacks", 95101));
        feedback.add("memberid", member.get("id"));
        feedback.addProperty("content", form.get("content"));
        feedback.addProperty("imageurl", blank(form.get("feedback_pic")) ? "" : form.get("feedback_pic"));
        feedback.addProperty("otherinfo", form.get("otherinfo"));
        feedback.addProperty("addtime", now());
        feedback.addProperty("status", "W");
        feedback.add("replies", new JsonArray());
        store.seed.getAsJsonArray("feedbacks").add(feedback);
        return ok(object("id", feedback.get("id")));
    }

    private JsonObject feedbackList(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject feedback : store.list("feedbacks")) {
            if (feedback.get("memberid").equals(member.get("id"))) {
                JsonObject item = feedback.deepCopy();
                item.remove("replies");
                item.add("nickname", member.get("nickname"));
                item.addProperty("replycount", feedback.getAsJsonArray("replies").size());
                result.add(0, item);
            }
        }
        return ok(object("itemlist", Store.array(result)));
    }

    private JsonObject feedbackOf(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        JsonObject feedback = store.find("feedbacks", "id", form.get("fid") == null ? "" : form.get("fid"));
        return member == null || feedback == null || !feedback.get("memberid").equals(member.get("id")) ? null : feedback;
    }

    private JsonObject feedbackReplies(Map<String, String> form) {
        JsonObject feedback = feedbackOf(form);
        if (feedback == null) {
            return error(ERROR_BAD_INPUT, "反馈不存在");
        }
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement reply : feedback.getAsJsonArray("replies")) {
            replies.add(reply.getAsJsonObject());
        }
        return ok(object("itemlist", Store.array(page(replies, form))));
    }

    private JsonObject feedbackStatus(Map<String, String> form) {
        JsonObject feedback = feedbackOf(form);
        if (feedback == null) {
            return error(ERROR_BAD_INPUT, "反馈不存在");
        }
        if (!"Y".equals(form.get("status")) && !"N".equals(form.get("status"))) {
            return error(ERROR_BAD_INPUT, "状态错误");
        }
        feedback.addProperty("status", form.get("status"));
        return ok(object("status", feedback.get("status")));
    }

    private JsonObject bindStatus(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        JsonObject weixin = new JsonObject();
        weixin.addProperty("bindstatus", bindingOf(member, "weixin") != null);
        weixin.addProperty("logo", "");
        return ok(object("weixin", weixin));
    }

    private JsonObject bindingOf(JsonObject member, String type) {
        for (JsonObject binding : store.list("thirdparty")) {
            if (matches(binding, "type", type) && binding.get("memberid").getAsString().equals(member.get("id").getAsString())) {
                return binding;
            }
        }
        return null;
    }

    private JsonObject thirdPartBind(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        String type = form.get("type");
        if (blank(type) || blank(form.get("open_id"))) {
            return error(ERROR_BAD_INPUT, "授权信息不完整");
        }
        JsonObject owner = store.memberByOpenId(type, form.get("open_id"));
        if (owner != null && owner != member) {
            return error(ERROR_BAD_INPUT, "该微信已绑定其他账号");
        }
        if (owner == null) {
            store.bind(type, form.get("open_id"), member);
        }
        return ok(object("bindstatus", new JsonPrimitive(true)));
    }

    // --- helpers

    private static int number(String value) {
        try {
            return blank(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean inRange(String value, int from, int to) {
        int id = number(value);
        return id >= from && id < to;
    }

    private static boolean matches(Map<String, String> form, String field, String value) {
        return value.equals(form.get(field));
    }

    private int nextId(String key, int first) {
        int id = first - 1;
        for (JsonObject item : store.list(key)) {
            id = Math.max(id, item.get("id").getAsInt());
        }
        return id + 1;
    }

    private static JsonObject pagination(List<JsonObject> items, Map<String, String> form) {
        int per = number(form.get("per"));
        int pageNo = number(form.get("page_no"));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", pageNo);
        pagination.addProperty("item_total", items.size());
        pagination.addProperty("page_total", per == 0 ? 1 : (items.size() + per - 1) / per);
        pagination.addProperty("next", per > 0 && (pageNo + 1) * per < items.size());
        return pagination;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
