// Stand-in for the app's backend: the movie, cinema and showtime calls (MovieDataRepository), with the movie screens' attention, review and cinema-favourite calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * The seed's dates are as of the day before its first showtime: the server moves every showtime
 * and movie release date by the days from then to today, so the showtimes start tomorrow. A
 * showtime closes (isexpired) 30 minutes before it starts.
 */
class MovieCalls extends Area {

    private static final long DAY = 24 * 3600 * 1000L;
    private static final long CLOSE_BEFORE = 30 * 60 * 1000L;
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    MovieCalls(BackendServer server) {
        super(server, "seed-movie.json");
    }

    @Override
    void seeded() {
        moveDates();
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "movie.city.list":
                return ok(object("citylist", store.seed.get("cities")));
            case "movie.new.hot.list":
                return ok(object("movielist", movies(hotMovies(form.get("citycode"), form.get("cinemaid"), form.get("playdate")), form)));
            case "movie.future.list":
                return ok(object("movielist", movies(page(futureMovies(), form), form)));
            case "movie.detailV4":
                return movieDetail(form);
            case "movie.county.list":
                return ok(object("countylist", Store.array(filter("counties", "citycode", form.get("citycode")))));
            case "movie.new.cinema.list":
                return cinemaList(form);
            case "movie.cinema.detail":
                return cinemaDetail(form.get("cinemaid"));
            case "movie.opi.date.list":
                return ok(object("datelist", playDates(form.get("cinemaid"), form.get("movieid"))));
            case "movie.opi.list":
                return ok(object("opilist", showtimes(form.get("cinemaid"), form.get("movieid"), form.get("playdate"))));
            default:
                return null;
        }
    }

    /**
     * The movie screens' blank-method calls: attention (relate "movie"), cinema favourites, the
     * movie's reviews, a review's vote, and the comment threads of maintype "moviecomment" with
     * their likes (ids 81000-81999 are reviews and their comments, 85000-85999 favourites).
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        String withoutAuth = fields.replace("auth_code,", "").replace(",auth_code", "");
        boolean commentThread = "moviecomment".equals(form.get("maintype"));
        boolean mine = withoutAuth.equals("action,relate,relateid") && "movie".equals(form.get("relate"))
                || withoutAuth.equals("itemid,itemtype,option")
                || withoutAuth.equals("id") && (inRange(form.get("id"), 85000, 85999) || othersReview(member, form.get("id")))
                || withoutAuth.equals("commentid") && inRange(form.get("commentid"), 81000, 81999)
                || commentThread && withoutAuth.startsWith("content,");
        boolean read = withoutAuth.equals("movieid,page_no,per") || commentThread && withoutAuth.startsWith("level,");
        if (!mine && !read) {
            return null;
        }
        if (member == null && !read) {
            return error(BackendServer.ERROR_NOT_LOGIN, "请先登录");
        }
        switch (withoutAuth) {
            case "action,relate,relateid":
                data.addProperty("attention", toggle(store.seed.getAsJsonArray("attentions"), attention(member, form)));
                return null;
            case "itemid,itemtype,option":
                data.addProperty("id", addRelation(member, form));
                return null;
            case "id":
                return removeOrVote(member, form.get("id"), data);
            case "commentid":
                return like(member, "moviecommentReplies", form.get("commentid"), data);
            case "movieid,page_no,per":
                data.add("moviecomment_list", reviews(member, form));
                data.add("pagination", pagination(count("moviecomments", "movieid", form.get("movieid")), form));
                return null;
            default:
                return commentThread && read ? comments(member, form, data) : sendComment(member, form, data);
        }
    }

    // --- movies

    private void moveDates() {
        long shift = shift(store.list("opis"), "playtime");
        moveDates(store.list("opis"), "playtime", TIME, shift);
        moveDates(store.list("movies"), "playdate", "yyyy-MM-dd", shift);
    }

    /** The whole days (ms) from the day before the items' first date in field to today (the show area's dates move by it too). */
    static long shift(List<JsonObject> items, String field) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String first = null;
        for (JsonObject item : items) {
            String date = item.get(field).getAsString().substring(0, 10);
            first = first == null || date.compareTo(first) < 0 ? date : first;
        }
        try {
            long today = day.parse(day.format(new Date())).getTime();
            return Math.round((today + DAY - day.parse(first).getTime()) / (double) DAY) * DAY;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the date or time in each item's field by shift, written in pattern. */
    static void moveDates(List<JsonObject> items, String field, String pattern, long shift) {
        try {
            for (JsonObject item : items) {
                Date time = parse(item.get(field).getAsString());
                item.addProperty(field, new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time.getTime() + shift)));
            }
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Date parse(String time) throws ParseException {
        String pattern = time.length() > 16 ? TIME : time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    /** Movies with a showtime in the city, narrowed to the cinema and day ("yyyy-MM-dd") when given. */
    private List<JsonObject> hotMovies(String citycode, String cinemaid, String playdate) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject movie : store.list("movies")) {
            for (JsonObject opi : store.list("opis")) {
                JsonObject cinema = store.find("cinemas", "id", opi.get("cinemaid").getAsString());
                if (matches(opi, "movieid", movie.get("id").getAsString())
                        && (blank(citycode) || matches(cinema, "citycode", citycode))
                        && (blank(cinemaid) || matches(opi, "cinemaid", cinemaid))
                        && (blank(playdate) || opi.get("playtime").getAsString().startsWith(playdate))) {
                    result.add(movie);
                    break;
                }
            }
        }
        return result;
    }

    /** Movies with no showtime anywhere yet. */
    private List<JsonObject> futureMovies() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject movie : store.list("movies")) {
            if (store.find("opis", "movieid", movie.get("id").getAsString()) == null) {
                result.add(movie);
            }
        }
        return result;
    }

    /** The movies as the member sees them: logos as URLs of this server, the member's "want to see". */
    private JsonArray movies(List<JsonObject> movies, Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        JsonArray result = new JsonArray();
        for (JsonObject movie : movies) {
            JsonObject out = movie.deepCopy();
            out.addProperty("logo", image(movie.get("logo").getAsString()));
            out.addProperty("isxiangkan", has(member, movie, "xiangkan"));
            result.add(out);
        }
        return result;
    }

    private JsonObject movieDetail(Map<String, String> form) {
        JsonObject movie = store.find("movies", "id", form.get("movieid"));
        if (movie == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "影片不存在");
        }
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        JsonObject out = movies(List.of(movie), form).get(0).getAsJsonObject();
        out.addProperty("id", movie.get("id").getAsInt());
        out.addProperty("headlogo", image(movie.get("headlogo").getAsString()));
        List<String> stills = new ArrayList<>();
        for (String still : movie.get("trailers").getAsString().split(",")) {
            stills.add(image(still));
        }
        out.addProperty("trailers", String.join(",", stills));
        out.addProperty("iskanguo", has(member, movie, "kanguo"));
        int count = 0;
        for (JsonObject attention : store.list("attentions")) {
            count += matches(attention, "relateid", movie.get("id").getAsString()) && matches(attention, "relate", "movie")
                    && matches(attention, "action", "xiangkan") ? 1 : 0;
        }
        out.addProperty("xiangkancnt", count);
        out.addProperty("canbuy", store.find("opis", "movieid", movie.get("id").getAsString()) != null);
        return ok(object("movie", out));
    }

    /** A path of the seed as a URL of this server's images, left alone when blank or already a URL. */
    private String image(String path) {
        return blank(path) || path.contains("://") ? path : server.baseUrl() + "img/" + path;
    }

    private boolean has(JsonObject member, JsonObject movie, String action) {
        return member != null && store.seed.getAsJsonArray("attentions").contains(attention(member,
                Map.of("relate", "movie", "relateid", movie.get("id").getAsString(), "action", action)));
    }

    private static JsonObject attention(JsonObject member, Map<String, String> form) {
        JsonObject attention = new JsonObject();
        attention.add("memberid", member.get("id"));
        attention.addProperty("relate", form.get("relate"));
        attention.addProperty("relateid", form.get("relateid"));
        attention.addProperty("action", form.get("action"));
        return attention;
    }

    /**
     * Adds the entry, or removes it when it is there (the add and delete calls send the same
     * fields; the screens send a delete only for a mark the server showed). Answers the new state.
     */
    private static boolean toggle(JsonArray list, JsonElement entry) {
        if (list.remove(entry)) {
            return false;
        }
        list.add(entry);
        return true;
    }

    // --- cinemas and showtimes

    private List<JsonObject> filter(String key, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : store.list(key)) {
            if (matches(item, field, value)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The city's cinemas showing the movie (on the day, in the county, when given); a search
     * looks for the name in every city, the member's city first.
     */
    private JsonObject cinemaList(Map<String, String> form) {
        String citycode = form.get("citycode");
        String search = form.get("searchvalue");
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cinema : store.list("cinemas")) {
            boolean place = blank(search) ? matches(cinema, "citycode", citycode)
                    : cinema.get("cinemaname").getAsString().contains(search);
            if (place && (blank(form.get("countycode")) || matches(cinema, "countycode", form.get("countycode")))
                    && (blank(form.get("movieid")) || showtimes(cinema.get("id").getAsString(), form.get("movieid"),
                    form.get("playdate")).size() > 0)) {
                found.add(cinema);
            }
        }
        found.sort(Comparator.comparing(cinema -> !matches(cinema, "citycode", citycode)));
        JsonArray list = new JsonArray();
        for (JsonObject cinema : page(found, form)) {
            JsonObject out = cinema.deepCopy();
            JsonObject favourite = favourite(member, cinema.get("id").getAsString());
            out.addProperty("collectstatus", favourite != null);
            out.addProperty("collectid", favourite == null ? "" : favourite.get("id").getAsString());
            list.add(out);
        }
        JsonObject data = object("cinemalist", list);
        data.add("pagination", pagination(found.size(), form));
        return ok(data);
    }

    private JsonObject cinemaDetail(String cinemaid) {
        JsonObject cinema = store.find("cinemas", "id", cinemaid);
        if (cinema == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "影院不存在");
        }
        JsonObject out = new JsonObject();
        out.add("name", cinema.get("cinemaname"));
        out.add("address", cinema.get("address"));
        return ok(object("cinema", out));
    }

    /** The days from today on with a showtime of the movie in the cinema. */
    private JsonArray playDates(String cinemaid, String movieid) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        TreeSet<String> dates = new TreeSet<>();
        for (JsonObject opi : store.list("opis")) {
            String date = opi.get("playtime").getAsString().substring(0, 10);
            if (matches(opi, "cinemaid", cinemaid) && matches(opi, "movieid", movieid) && date.compareTo(today) >= 0) {
                dates.add(date);
            }
        }
        JsonArray result = new JsonArray();
        dates.forEach(result::add);
        return result;
    }

    /** The showtimes of the movie in the cinema on the day (any day when blank), by time. */
    private JsonArray showtimes(String cinemaid, String movieid, String playdate) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject opi : store.list("opis")) {
            if (matches(opi, "cinemaid", cinemaid) && matches(opi, "movieid", movieid)
                    && (blank(playdate) || opi.get("playtime").getAsString().startsWith(playdate))) {
                found.add(opi);
            }
        }
        found.sort(Comparator.comparing(opi -> opi.get("playtime").getAsString()));
        JsonArray result = new JsonArray();
        for (JsonObject opi : found) {
            JsonObject out = opi.deepCopy();
            JsonObject movie = store.find("movies", "id", movieid);
            out.add("moviename", movie.get("name"));
            out.addProperty("logo", image(movie.get("logo").getAsString()));
            out.add("cinemaname", store.find("cinemas", "id", cinemaid).get("cinemaname"));
            out.addProperty("isexpired", closed(opi));
            JsonObject map = store.find("seatMaps", "opiid", opi.get("opiid").getAsString());
            String areaPrice = map == null ? "" : TicketCalls.opiField(opi, map, "areaPrice");
            if (!areaPrice.isEmpty()) {
                out.addProperty("areaPrice", areaPrice);
                out.addProperty("areaMinprice", String.valueOf(Math.round(Collections.min(TicketCalls.areaPrices(areaPrice).values()) * 100)));
            }
            result.add(out);
        }
        return result;
    }

    /** When the showtime stops selling: CLOSE_BEFORE before it starts. */
    static Date closeTime(JsonObject opi) {
        try {
            return new Date(parse(opi.get("playtime").getAsString()).getTime() - CLOSE_BEFORE);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean closed(JsonObject opi) {
        return System.currentTimeMillis() > closeTime(opi).getTime();
    }

    private JsonObject favourite(JsonObject member, String cinemaid) {
        for (JsonObject relation : store.list("movieRelations")) {
            if (member != null && relation.get("memberid").equals(member.get("id")) && matches(relation, "itemid", cinemaid)
                    && matches(relation, "itemtype", "cinema") && matches(relation, "option", "collect")) {
                return relation;
            }
        }
        return null;
    }

    private String addRelation(JsonObject member, Map<String, String> form) {
        JsonObject relation = favourite(member, form.get("itemid"));
        if (relation == null || !"cinema".equals(form.get("itemtype"))) {
            relation = new JsonObject();
            relation.addProperty("id", String.valueOf(nextId("movieRelations", 85001)));
            relation.add("memberid", member.get("id"));
            relation.addProperty("itemid", form.get("itemid"));
            relation.addProperty("itemtype", form.get("itemtype"));
            relation.addProperty("option", form.get("option"));
            store.seed.getAsJsonArray("movieRelations").add(relation);
        }
        return relation.get("id").getAsString();
    }

    // --- reviews and their comments

    /** {auth_code,id}: a favourite's id removes it; another member's review's id votes for it, or takes the vote back. */
    private JsonObject removeOrVote(JsonObject member, String id, JsonObject data) {
        if (inRange(id, 85000, 85999)) {
            for (JsonObject relation : store.list("movieRelations")) {
                if (matches(relation, "id", id) && relation.get("memberid").equals(member.get("id"))) {
                    store.seed.getAsJsonArray("movieRelations").remove(relation);
                    data.addProperty("removed", id);
                    return null;
                }
            }
            return error(BackendServer.ERROR_BAD_INPUT, "收藏不存在");
        }
        return like(member, "moviecomments", id, data);
    }

    private JsonObject like(JsonObject member, String key, String id, JsonObject data) {
        JsonObject comment = store.find(key, "id", id);
        if (comment == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "评论不存在");
        }
        data.addProperty("voted", toggle(comment.getAsJsonArray("votes"), member.get("id")));
        return null;
    }

    private JsonArray reviews(JsonObject member, Map<String, String> form) {
        JsonObject movie = store.find("movies", "id", form.get("movieid"));
        JsonArray result = new JsonArray();
        for (JsonObject review : page(filter("moviecomments", "movieid", form.get("movieid")), form)) {
            JsonObject out = voted(review, member);
            out.remove("votes");
            for (String field : new String[] {"director", "actors"}) {
                out.add(field, movie.get(field));
            }
            out.add("moviename", movie.get("name"));
            out.addProperty("logo", image(movie.get("logo").getAsString()));
            out.addProperty("commentcnt", String.valueOf(count("moviecommentReplies", "mainid", review.get("id").getAsString())));
            result.add(out);
        }
        return result;
    }

    /** A copy with votecnt and the member's voted. */
    static JsonObject voted(JsonObject comment, JsonObject member) {
        JsonObject out = comment.deepCopy();
        out.addProperty("votecnt", comment.getAsJsonArray("votes").size());
        out.addProperty("voted", member != null && comment.getAsJsonArray("votes").contains(member.get("id")));
        out.remove("votes");
        return out;
    }

    /** Level 1: the comments on the review mainid; level 2: the replies under rootid. */
    private JsonObject comments(JsonObject member, Map<String, String> form, JsonObject data) {
        String root = "1".equals(form.get("level")) ? "0" : form.get("rootid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : store.list("moviecommentReplies")) {
            if (matches(comment, "mainid", form.get("mainid")) && matches(comment, "rootid", root)) {
                found.add(comment);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject comment : page(found, form)) {
            JsonObject out = voted(comment, member);
            out.addProperty("replycnt", count("moviecommentReplies", "rootid", comment.get("id").getAsString()));
            list.add(out);
        }
        data.add("commentList", list);
        data.addProperty("commentcnt", count("moviecommentReplies", "mainid", form.get("mainid")));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("itemTotal", found.size());
        pagination.add("next", pagination(found.size(), form).get("next"));
        data.add("pagination", pagination);
        return null;
    }

    /** A comment on the review mainid, or with refid a reply to that comment (under its root). */
    private JsonObject sendComment(JsonObject member, Map<String, String> form, JsonObject data) {
        if (store.find("moviecomments", "id", form.get("mainid")) == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "影评不存在");
        }
        String content = form.get("content");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId("moviecommentReplies", 81501));
        comment.addProperty("mainid", Integer.parseInt(form.get("mainid")));
        comment.addProperty("rootid", 0);
        comment.addProperty("refnickname", "");
        if (!blank(form.get("refid"))) {
            JsonObject ref = store.find("moviecommentReplies", "id", form.get("refid"));
            if (ref == null) {
                return error(BackendServer.ERROR_BAD_INPUT, "评论不存在");
            }
            comment.add("rootid", matches(ref, "rootid", "0") ? ref.get("id") : ref.get("rootid"));
            comment.add("refnickname", ref.get("nickname"));
        }
        comment.addProperty("memberid", member.get("id").getAsString());
        comment.add("nickname", member.get("nickname"));
        comment.add("headpic", member.get("headimgurl"));
        comment.addProperty("content", content);
        comment.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        comment.add("votes", new JsonArray());
        store.seed.getAsJsonArray("moviecommentReplies").add(comment);
        data.add("commentid", comment.get("id"));
        return null;
    }

    // --- helpers

    private int count(String key, String field, String value) {
        return filter(key, field, value).size();
    }

    private int nextId(String key, int first) {
        int id = first - 1;
        for (JsonObject item : store.list(key)) {
            id = Math.max(id, item.get("id").getAsInt());
        }
        return id + 1;
    }

    /**
     * A review (81000-81999) by another member: {auth_code,id} then is the vote of the review lists.
     * The member's own reviews are left to the member area's calls of that field set (details,
     * delete).
     */
    private boolean othersReview(JsonObject member, String id) {
        JsonObject review = inRange(id, 81000, 81999) ? store.find("moviecomments", "id", id) : null;
        return review != null && (member == null || !matches(review, "memberid", member.get("id").getAsString()));
    }

    private static boolean inRange(String id, int from, int to) {
        try {
            int value = Integer.parseInt(id);
            return value >= from && value <= to;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** {item_total, next, ...} of page page_no (from 0) of per items. */
    private static JsonObject pagination(int total, Map<String, String> form) {
        int per = blank(form.get("per")) ? Math.max(total, 1) : Integer.parseInt(form.get("per"));
        int pageNo = blank(form.get("page_no")) ? 0 : Integer.parseInt(form.get("page_no"));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("item_total", total);
        pagination.addProperty("current_page", pageNo);
        pagination.addProperty("page_total", (total + per - 1) / per);
        pagination.addProperty("next", (pageNo + 1) * per < total);
        return pagination;
    }

}
