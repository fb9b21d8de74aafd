// Stand-in for the app's backend: the member centre, my orders and social calls (MemberDataRepository).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.ERROR_BAD_INPUT;
import static server.BackendServer.ERROR_NOT_LOGIN;

class MemberCalls extends Area {

    /** Per auth_code: the members whose follow state the app has been told (see follow()). */
    private final Map<String, Set<Integer>> toldFollows = new HashMap<>();
    /** The files uploaded by Qiniu's form upload, by key. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Per auth_code: the movie whose review WriteMovieCommentActivity has just loaded. */
    private final Map<String, String> reviewOpen = new HashMap<>();

    MemberCalls(BackendServer server) {
        super(server, "seed-member.json");
    }

    @Override
    void seeded() {
        for (JsonObject member : store.list("members")) {
            String id = member.get("id").getAsString();
            member.addProperty("follower_count", followsOf(id, null).size());
            member.addProperty("followed_count", fansOf(id, null).size());
        }
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "member.info.get":
                return memberInfo(form.get("auth_code"));
            case "member.follow.list":
                return followList(form);
            case "qiniu.put":
                return upload(form);
            case "member.favorite.add":
            case "member.favorite.remove":
                return favorite(method.endsWith("add"), form);
            default:
                return null;
        }
    }

    /**
     * Blank-method groups (the README lists them):
     * {auth_code}: member (Member.getUserInfo), token (getQiNiuToken);
     * {auth_code,memberinfo}: setUserInfo; {auth_code,headpic} / {auth_code,bgimgurl}: the uploads;
     * {auth_code,ordertype,page_no,per}: the paid-order lists; {auth_code,tradeno}: order (getOrderDetail)
     * and ticket (getTicketData) of one of the member's orders;
     * {auth_code,page_no,per}: xiangkanlist, lovelist, favorite_list, fans_list, one pagination;
     * {auth_code,id,page_no,per} (member id): itemList (favourites), fans_list, follow_list of that member;
     * {id,page_no,per}: the same without a viewer (ReleaseFragment's favourites, sent without auth_code);
     * {auth_code,member_id}: member; {auth_code,memberid,page_no,per}: kanguolist + moviecomment_list;
     * {auth_code,movieid}: my review of the movie; {auth_code,content,movieid,score}: create/edit it;
     * {auth_code,id}: a member id is a follow (followed; add/remove), a movie comment id its
     * moviecomment (delete when it comes right after its review's load).
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        String auth = form.get("auth_code");
        JsonObject member = store.memberByAuth(auth);
        if (auth != null && !fields.equals("auth_code,id") && !fields.equals("auth_code,movieid")) {
            reviewOpen.remove(auth);
        }
        if (fields.equals("auth_code") && member != null) {
            data.add("member", member);
            data.addProperty("token", uploadToken(auth));
            return null;
        }
        if (fields.equals("id,page_no,per")) {
            return memberLists(Integer.parseInt(form.get("id")), null, form, data);
        }
        if (fields.equals("auth_code,id") && member != null) {
            return byId(auth, member, Integer.parseInt(form.get("id")), data);
        }
        if (!fields.startsWith("auth_code,") || !myFields(fields)) {
            return null;
        }
        if (member == null) {
            return sharedFields(fields) ? null : error(ERROR_NOT_LOGIN, "请先登录");
        }
        switch (fields) {
            case "auth_code,memberinfo":
                return setUserInfo(member, form.get("memberinfo"), data);
            case "auth_code,headpic":
                member.addProperty("headimgurl", form.get("headpic"));
                data.addProperty("headimgurl", form.get("headpic"));
                return null;
            case "auth_code,bgimgurl":
                member.addProperty("bgimgurl", form.get("bgimgurl"));
                data.addProperty("bgimgurl", form.get("bgimgurl"));
                return null;
            case "auth_code,ordertype,page_no,per":
                return orders(member, form, data);
            case "auth_code,tradeno":
                return order(member, form.get("tradeno"), data);
            case "auth_code,page_no,per":
                return myLists(member, form, data);
            case "auth_code,id,page_no,per":
                return memberLists(Integer.parseInt(form.get("id")), member, form, data);
            case "auth_code,member_id":
                JsonObject other = store.find("members", "id", form.get("member_id"));
                if (other == null) {
                    return error(ERROR_BAD_INPUT, "用户不存在");
                }
                data.add("member", other);
                return null;
            case "auth_code,memberid,page_no,per":
                return seen(blank(form.get("memberid")) ? member.get("id").getAsString() : form.get("memberid"), form, data);
            case "auth_code,movieid":
                return myReview(auth, member, form.get("movieid"), data);
            case "auth_code,content,movieid,score":
                return writeReview(member, form, data);
            default:
                return null;
        }
    }

    private static boolean myFields(String fields) {
        switch (fields) {
            case "auth_code,memberinfo":
            case "auth_code,headpic":
            case "auth_code,bgimgurl":
            case "auth_code,ordertype,page_no,per":
            case "auth_code,tradeno":
            case "auth_code,page_no,per":
            case "auth_code,id,page_no,per":
            case "auth_code,member_id":
            case "auth_code,memberid,page_no,per":
            case "auth_code,movieid":
            case "auth_code,content,movieid,score":
                return true;
            default:
                return false;
        }
    }

    /**
     * An upload token in Qiniu's form, access key:sign:policy (URL-safe Base64 JSON with scope and
     * deadline, which the SDK reads); here the sign is the member's auth_code.
     */
    private static String uploadToken(String auth) {
        String policy = "{\"scope\":\"ixronex\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return "ixronex:" + auth + ":" + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * qiniu.put, Qiniu's form upload as BackendServer hands it on (file in Base64): keeps the file
     * under its key for the member whose upload token (getQiNiuToken's) it carries, and answers
     * the key and the file's Qiniu hash (etag of a file under 4 MB: URL-safe Base64 of 0x16 + SHA-1).
     */
    private JsonObject upload(Map<String, String> form) {
        String[] token = form.getOrDefault("token", "").split(":");
        // Only the middle part of the token is read, and it is looked up as an auth_code. The
        // policy's scope and deadline are never checked, unlike Qiniu, which verifies the token's
        // signature against its encoded policy and rejects a token once its deadline has passed.
        JsonObject member = token.length == 3 ? store.memberByAuth(token[1]) : null;
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "上传凭证无效");
        }
        // A missing key is an error in this stub, unlike Qiniu's form upload, where the key is
        // optional.
        if (blank(form.get("key")) || blank(form.get("file"))) {
            return error(ERROR_BAD_INPUT, "没有文件");
        }
        byte[] file = java.util.Base64.getDecoder().decode(form.get("file"));
        uploads.put(form.get("key"), file);
        // Every file gets the single-block etag: 0x16 followed by the SHA-1 of the whole file,
        // even when the file is over 4 MB. Qiniu instead gives larger files an etag that starts
        // with 0x96 and hashes the concatenated SHA-1s of each 4 MB block.
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        try {
            System.arraycopy(java.security.MessageDigest.getInstance("SHA-1").digest(file), 0, etag, 1, 20);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", form.get("key"));
        data.addProperty("hash", java.util.Base64.getUrlEncoder().encodeToString(etag));
        return ok(data);
    }

    /** The file Qiniu's form upload keeps under this key, or null. */
    byte[] uploaded(String key) {
        return uploads.get(key);
    }

    /** Field sets other areas' calls send too. */
    private static boolean sharedFields(String fields) {
        return fields.equals("auth_code,tradeno") || fields.equals("auth_code,page_no,per")
                || fields.equals("auth_code,id,page_no,per") || fields.equals("auth_code,movieid");
    }

    private JsonObject memberInfo(String auth) {
        JsonObject member = store.memberByAuth(auth);
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        return ok(object("member", member));
    }

    // --- profile

    /** memberinfo is a JSON object of one profile key (nickname, gender, birthday, area, movielike). */
    private JsonObject setUserInfo(JsonObject member, String memberinfo, JsonObject data) {
        JsonObject change = new JsonParser().parse(memberinfo).getAsJsonObject();
        if (change.has("nickname")) {
            String nickname = change.get("nickname").getAsString().trim();
            if (nickname.isEmpty() || nickname.length() > 18) {
                return error(ERROR_BAD_INPUT, "昵称不能为空且要在18个字以内");
            }
        }
        for (Map.Entry<String, JsonElement> entry : change.entrySet()) {
            member.add(entry.getKey(), entry.getValue());
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"nickname", "gender", "birthday", "area", "movielike"}) {
            info.add(key, member.get(key));
        }
        data.add("memberinfo", info);
        return null;
    }

    // --- orders (Store.addOrder's shared list)

    private List<JsonObject> ordersOf(JsonObject member, String ordertype) {
        List<JsonObject> result = new ArrayList<>();
        if (!store.seed.has("orders")) {
            return result;
        }
        for (JsonObject order : store.list("orders")) {
            if (matches(order, "memberid", member.get("id").getAsString()) && matches(order, "status", "paid")
                    && (ordertype == null || matches(order, "ordertype", ordertype))) {
                result.add(0, order);
            }
        }
        return result;
    }

    /** PayOrderEntity: the member's paid orders of one type, newest first. */
    private JsonObject orders(JsonObject member, Map<String, String> form, JsonObject data) {
        List<JsonObject> orders = ordersOf(member, form.get("ordertype"));
        List<JsonObject> page = page(orders, form);
        JsonArray list = new JsonArray();
        for (JsonObject order : page) {
            JsonObject item = order.deepCopy();
            item.addProperty("amount", order.has("amount") ? order.get("amount").getAsString() : "");
            if (!item.has("orderstatus")) {
                item.addProperty("orderstatus", "");
            }
            if (!item.has("ordertitle")) {
                item.add("ordertitle", order.get("title"));
            }
            if (!item.has("name")) {
                item.add("name", order.get("title"));
            }
            list.add(item);
        }
        data.add("orders", list);
        data.add("pagination", pagination(orders.size(), form));
        return null;
    }

    /** OrderDetailEntity{order} and TicketDataEntity{ticket} of one of the member's orders. */
    private JsonObject order(JsonObject member, String tradeno, JsonObject data) {
        JsonObject order = store.seed.has("orders") ? store.find("orders", "tradeno", tradeno == null ? "" : tradeno) : null;
        if (order == null || !matches(order, "memberid", member.get("id").getAsString())) {
            return null;
        }
        JsonObject detail = withBase(order).getAsJsonObject();
        if (!detail.has("amount")) {
            detail.addProperty("amount", "");
        } else {
            detail.addProperty("amount", order.get("amount").getAsString());
        }
        data.add("order", detail);
        if (!data.has("ticket")) {
            JsonObject ticket = detail.deepCopy();
            ticket.add("moviename", order.has("moviename") ? order.get("moviename") : order.get("title"));
            data.add("ticket", ticket);
        }
        return null;
    }

    // --- lists of a member

    private JsonObject pagination(int total, Map<String, String> form) {
        int per = blank(form.get("per")) ? Math.max(total, 1) : Integer.parseInt(form.get("per"));
        int pageNo = blank(form.get("page_no")) ? 0 : Integer.parseInt(form.get("page_no"));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", pageNo);
        pagination.addProperty("currentPage", pageNo);
        pagination.addProperty("page_total", (total + per - 1) / per);
        pagination.addProperty("item_total", total);
        pagination.addProperty("next", (pageNo + 1) * per < total);
        return pagination;
    }

    /** Own lists sharing {auth_code,page_no,per}: want-to-see, loved, favourites, fans. */
    private JsonObject myLists(JsonObject member, Map<String, String> form, JsonObject data) {
        String id = member.get("id").getAsString();
        List<JsonObject> xiangkan = relatedMovies(id, "xiangkan");
        List<JsonObject> loved = relatedMovies(id, "love");
        List<JsonObject> favorites = favoritesOf(id);
        List<JsonObject> fans = fansOf(id, member);
        data.add("xiangkanlist", Store.array(page(xiangkan, form)));
        data.add("lovelist", Store.array(page(loved, form)));
        data.add("favorite_list", Store.array(page(favorites, form)));
        data.add("fans_list", Store.array(page(fans, form)));
        int total = Math.max(Math.max(xiangkan.size(), loved.size()), Math.max(favorites.size(), fans.size()));
        data.add("pagination", pagination(total, form));
        return null;
    }

    /** Another member's lists sharing {auth_code,id,page_no,per}: favourites, fans, follows. */
    private JsonObject memberLists(int memberId, JsonObject viewer, Map<String, String> form, JsonObject data) {
        if (memberId < 1 || memberId > 999) {
            return null;
        }
        String id = String.valueOf(memberId);
        List<JsonObject> favorites = favoritesOf(id);
        List<JsonObject> fans = fansOf(id, viewer);
        List<JsonObject> follows = followsOf(id, viewer);
        data.add("itemList", Store.array(page(favorites, form)));
        data.add("fans_list", Store.array(page(fans, form)));
        data.add("follow_list", Store.array(page(follows, form)));
        data.add("pagination", pagination(Math.max(favorites.size(), Math.max(fans.size(), follows.size())), form));
        return null;
    }

    /** KanGuoDataEntity: the movies a member has seen and the member's reviews. */
    private JsonObject seen(String memberId, Map<String, String> form, JsonObject data) {
        List<JsonObject> movies = relatedMovies(memberId, "kanguo");
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject review : store.list("moviecomments")) {
            if (matches(review, "memberid", memberId)) {
                reviews.add(review(review));
            }
        }
        data.add("kanguolist", Store.array(page(movies, form)));
        data.add("moviecomment_list", Store.array(page(reviews, form)));
        data.addProperty("moviecomment_cnt", reviews.size());
        data.add("pagination", pagination(Math.max(movies.size(), reviews.size()), form));
        return null;
    }

    private List<JsonObject> relatedMovies(String memberId, String option) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject relation : store.list("relations")) {
            if (matches(relation, "memberid", memberId) && matches(relation, "option", option)) {
                JsonObject movie = store.find("movies", "id", relation.get("movieid").getAsString());
                if (movie != null) {
                    JsonObject item = withBase(movie).getAsJsonObject();
                    item.addProperty("relate", "movie");
                    item.add("relateid", movie.get("id"));
                    item.add("title", movie.get("name"));
                    int loves = 0;
                    for (JsonObject other : store.list("relations")) {
                        loves += matches(other, "movieid", movie.get("id").getAsString()) && matches(other, "option", "love") ? 1 : 0;
                    }
                    item.addProperty("lovecnt", loves);
                    item.add("releasedate", movie.get("playdate"));
                    item.add("beginTime", movie.get("playdate"));
                    result.add(item);
                }
            }
        }
        return result;
    }

    private List<JsonObject> favoritesOf(String memberId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject favorite : store.list("favorites")) {
            if (matches(favorite, "memberid", memberId)) {
                JsonObject item = favorite.deepCopy();
                item.remove("memberid");
                result.add(item);
            }
        }
        return result;
    }

    private JsonObject favorite(boolean add, Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        JsonArray favorites = store.seed.getAsJsonArray("favorites");
        for (int i = 0; i < favorites.size(); i++) {
            JsonObject favorite = favorites.get(i).getAsJsonObject();
            if (favorite.get("memberid").equals(member.get("id")) && matches(favorite, "type", form.get("type"))
                    && matches(favorite, "id", form.get("id"))) {
                if (!add) {
                    favorites.remove(i);
                }
                return ok(new JsonObject());
            }
        }
        if (add) {
            JsonObject favorite = new JsonObject();
            favorite.add("memberid", member.get("id"));
            favorite.addProperty("type", form.get("type"));
            favorite.addProperty("id", Integer.parseInt(form.get("id")));
            String list = "news".equals(form.get("type")) ? "news" : "videos";
            JsonObject item = store.seed.has(list) ? store.find(list, "id", form.get("id")) : null;
            favorite.addProperty("title", item != null && item.has("title") ? item.get("title").getAsString() : "");
            favorite.addProperty("img", item != null && item.has("img") ? item.get("img").getAsString() : "");
            favorite.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            favorite.addProperty("viewcnt", 0);
            favorite.addProperty("commentcnt", 0);
            favorites.add(favorite);
        }
        return ok(new JsonObject());
    }

    // --- follows

    private List<JsonObject> followsOf(String memberId, JsonObject viewer) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject follow : store.list("follows")) {
            if (matches(follow, "memberid", memberId)) {
                result.add(person(follow.get("followid").getAsString(), viewer));
            }
        }
        return result;
    }

    private List<JsonObject> fansOf(String memberId, JsonObject viewer) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject follow : store.list("follows")) {
            if (matches(follow, "followid", memberId)) {
                result.add(person(follow.get("memberid").getAsString(), viewer));
            }
        }
        return result;
    }

    /** Follow_list / Fans item of a member, hasFollowed telling whether the viewer follows it. */
    private JsonObject person(String memberId, JsonObject viewer) {
        JsonObject member = store.find("members", "id", memberId);
        JsonObject person = new JsonObject();
        person.addProperty("id", Integer.parseInt(memberId));
        person.add("nickname", member.get("nickname"));
        person.add("headimgurl", member.get("headimgurl"));
        person.addProperty("title", member.get("movielike").getAsString());
        person.addProperty("newdynamic", false);
        person.addProperty("hasFollowed", viewer != null && follows(viewer, Integer.parseInt(memberId)));
        return person;
    }

    /** member.follow.list: whom the member follows; the app is now told of their follow state. */
    private JsonObject followList(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        List<JsonObject> follows = followsOf(member.get("id").getAsString(), member);
        Set<Integer> told = toldFollows.computeIfAbsent(form.get("auth_code"), key -> new HashSet<>());
        for (JsonObject follow : follows) {
            told.add(follow.get("id").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.add("follow_list", Store.array(page(follows, form)));
        data.add("pagination", pagination(follows.size(), form));
        return ok(data);
    }

    /**
     * {auth_code,id}. getFollow, addFollow and removeFollow send the same fields and the same kind
     * of id, so the app's follow state decides: a member whose state the app has not been told of
     * (by getFollow or a follow list) is read; one it has been told of is followed or unfollowed
     * (the opposite of its state). Opening a news or video (same fields, their id range) starts
     * over, as its screen reads the author's state anew. A movie comment id answers the comment;
     * right after WriteMovieCommentActivity loaded that review, it deletes it.
     */
    private JsonObject byId(String auth, JsonObject member, int id, JsonObject data) {
        if (id >= 60000 && id <= 79999) {
            toldFollows.remove(auth);
        } else if (id >= 1 && id <= 999 && store.find("members", "id", String.valueOf(id)) != null) {
            Set<Integer> told = toldFollows.computeIfAbsent(auth, key -> new HashSet<>());
            boolean followed = follows(member, id);
            if (told.contains(id)) {
                followed = !followed;
                setFollow(member, id, followed);
            }
            told.add(id);
            data.addProperty("followed", followed);
        } else if (id >= 81000 && id <= 81999) {
            JsonObject review = store.find("moviecomments", "id", String.valueOf(id));
            String open = reviewOpen.remove(auth);
            if (review != null && matches(review, "memberid", member.get("id").getAsString())
                    && matches(review, "movieid", open)) {
                removeReview(member, review);
                data.addProperty("deleted", id);
            } else if (review != null) {
                data.add("moviecomment", review(review));
            }
        }
        return null;
    }

    private boolean follows(JsonObject member, int id) {
        for (JsonObject follow : store.list("follows")) {
            if (follow.get("memberid").equals(member.get("id")) && follow.get("followid").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private void setFollow(JsonObject member, int id, boolean follow) {
        JsonArray follows = store.seed.getAsJsonArray("follows");
        JsonObject other = store.find("members", "id", String.valueOf(id));
        if (follow) {
            JsonObject row = new JsonObject();
            row.add("memberid", member.get("id"));
            row.addProperty("followid", id);
            follows.add(row);
        } else {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject row = follows.get(i).getAsJsonObject();
                if (row.get("memberid").equals(member.get("id")) && row.get("followid").getAsInt() == id) {
                    follows.remove(i);
                }
            }
        }
        // follower_count: whom the member follows (关注); followed_count: its fans (UserPagerActivity).
        int step = follow ? 1 : -1;
        member.addProperty("follower_count", member.get("follower_count").getAsInt() + step);
        other.addProperty("followed_count", other.get("followed_count").getAsInt() + step);
    }

    // --- movie reviews

    private JsonObject myReviewOf(JsonObject member, String movieid) {
        for (JsonObject review : store.list("moviecomments")) {
            if (matches(review, "memberid", member.get("id").getAsString()) && matches(review, "movieid", movieid)) {
                return review;
            }
        }
        return null;
    }

    /** BaseMovieCommentEntity of a review, with its author, movie and counts. */
    private JsonObject review(JsonObject review) {
        JsonObject item = MovieCalls.voted(review, null);
        int replies = 0;
        for (JsonObject reply : store.list("moviecommentReplies")) {
            replies += reply.get("mainid").equals(review.get("id")) ? 1 : 0;
        }
        item.addProperty("commentcnt", String.valueOf(replies));
        JsonObject author = store.find("members", "id", review.get("memberid").getAsString());
        JsonObject movie = store.find("movies", "id", review.get("movieid").getAsString());
        if (author != null) {
            item.add("nickname", author.get("nickname"));
            item.add("headpic", author.get("headimgurl"));
        }
        if (movie != null) {
            item.add("moviename", movie.get("name"));
            item.add("logo", withBase(movie.get("logo")));
            item.add("director", movie.get("director"));
            item.add("actors", movie.get("actors"));
        }
        return item;
    }

    /** MovieCommentDataEntity: my review of the movie (id, score, content) and the movie's logo. */
    private JsonObject myReview(String auth, JsonObject member, String movieid, JsonObject data) {
        JsonObject movie = store.find("movies", "id", movieid == null ? "" : movieid);
        if (movie == null) {
            return null;
        }
        data.add("logo", withBase(movie.get("logo")));
        JsonObject review = myReviewOf(member, movieid);
        if (review != null) {
            data.addProperty("id", review.get("id").getAsString());
            data.add("score", review.get("score"));
            data.add("content", review.get("comment"));
            reviewOpen.put(auth, movieid);
        }
        return null;
    }

    /** Creates or edits my review of the movie; the movie goes on my seen list. */
    private JsonObject writeReview(JsonObject member, Map<String, String> form, JsonObject data) {
        String movieid = form.get("movieid");
        if (store.find("movies", "id", movieid) == null) {
            return error(ERROR_BAD_INPUT, "影片不存在");
        }
        JsonObject review = myReviewOf(member, movieid);
        if (review == null) {
            int id = 81000;
            for (JsonObject other : store.list("moviecomments")) {
                id = Math.max(id, other.get("id").getAsInt());
            }
            review = new JsonObject();
            review.addProperty("id", id + 1);
            review.addProperty("memberid", member.get("id").getAsString());
            review.addProperty("movieid", movieid);
            review.addProperty("sourcetype", "app");
            review.add("votes", new JsonArray());
            store.seed.getAsJsonArray("moviecomments").add(review);
            member.addProperty("movie_comment", member.get("movie_comment").getAsInt() + 1);
            setRelation(member, movieid, "kanguo", true);
        }
        review.add("nickname", member.get("nickname"));
        review.add("headpic", member.get("headimgurl"));
        review.addProperty("score", form.get("score"));
        review.addProperty("comment", form.get("content"));
        review.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.add("moviecomment", review(review));
        return null;
    }

    /** "取消看过": the review goes, and the movie leaves my seen list. */
    private void removeReview(JsonObject member, JsonObject review) {
        JsonArray reviews = store.seed.getAsJsonArray("moviecomments");
        reviews.remove(review);
        member.addProperty("movie_comment", member.get("movie_comment").getAsInt() - 1);
        setRelation(member, review.get("movieid").getAsString(), "kanguo", false);
    }

    private void setRelation(JsonObject member, String movieid, String option, boolean on) {
        JsonArray relations = store.seed.getAsJsonArray("relations");
        int id = 85000;
        for (int i = relations.size() - 1; i >= 0; i--) {
            JsonObject relation = relations.get(i).getAsJsonObject();
            id = Math.max(id, relation.get("id").getAsInt());
            if (relation.get("memberid").equals(member.get("id")) && matches(relation, "movieid", movieid)
                    && matches(relation, "option", option)) {
                if (on) {
                    return;
                }
                relations.remove(i);
            }
        }
        if (on) {
            JsonObject relation = new JsonObject();
            relation.addProperty("id", id + 1);
            relation.add("memberid", member.get("id"));
            relation.addProperty("movieid", movieid);
            relation.addProperty("option", option);
            relations.add(relation);
        }
    }
}
