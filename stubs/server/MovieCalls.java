// Stand-in for the app's backend: the movie, cinema and showtime calls (MovieDataRepository).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MovieCalls extends Area {

    MovieCalls(BackendServer server) {
        super(server, null);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "movie.city.list":
                return ok(object("citylist", store.seed.get("cities")));
            case "movie.new.hot.list":
                return ok(object("movielist", Store.array(hotMovies(form.get("citycode"), form.get("cinemaid"), form.get("playdate")))));
            case "movie.future.list":
                return ok(object("movielist", Store.array(page(futureMovies(), form))));
            default:
                return null;
        }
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
}
