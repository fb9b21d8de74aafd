/*
 * Groups search results into four sections: cinema, movie, drama and mall. Each section is a
 * nested object holding an int count beside a list of items typed by other entity classes. A
 * section left unset stays null, so callers check it before reading its count or list. All four
 * nested classes are non-static inner classes, each bound to an enclosing instance.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class SearchMovieAndCinemaDataEntity {

    private Cinema cinema;
    private Movie movie;
    private Drama drama;
    private Mall mall;

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public Drama getDrama() {
        return drama;
    }

    public void setDrama(Drama drama) {
        this.drama = drama;
    }

    public Mall getMall() {
        return mall;
    }

    public void setMall(Mall mall) {
        this.mall = mall;
    }

    /**
     * mallcount is stored on its own, and nothing here keeps it equal to productlist.size(). It
     * may, for example, report 40 while the list holds 10.
     */
    public class Mall {
        private int mallcount;
        private List<GoodListEntity.ProductList> productlist;

        public int getMallcount() {
            return mallcount;
        }

        public void setMallcount(int mallcount) {
            this.mallcount = mallcount;
        }

        public List<GoodListEntity.ProductList> getProductlist() {
            return productlist;
        }

        public void setProductlist(List<GoodListEntity.ProductList> productlist) {
            this.productlist = productlist;
        }
    }

    /**
     * As with Mall, dramacount and the length of dramalist are set independently. An unset list
     * reads as null while the count reads 0.
     */
    public class Drama {
        private int dramacount;
        private List<ShowListEntity.Dramalist> dramalist;

        public int getDramacount() {
            return dramacount;
        }

        public void setDramacount(int dramacount) {
            this.dramacount = dramacount;
        }

        public List<ShowListEntity.Dramalist> getDramalist() {
            return dramalist;
        }

        public void setDramalist(List<ShowListEntity.Dramalist> dramalist) {
            this.dramalist = dramalist;
        }
    }

    /**
     * Same count-plus-list shape. getCinemalist returns the stored list itself, not a copy, so
     * changes made through it reach this object.
     */
    public class Cinema {
        private int cinemacount;
        private List<CinemaDataEntity.Cinemalist> cinemalist;

        public int getCinemacount() {
            return cinemacount;
        }

        public void setCinemacount(int cinemacount) {
            this.cinemacount = cinemacount;
        }

        public List<CinemaDataEntity.Cinemalist> getCinemalist() {
            return cinemalist;
        }

        public void setCinemalist(List<CinemaDataEntity.Cinemalist> cinemalist) {
            this.cinemalist = cinemalist;
        }
    }

    /**
     * Same shape again: moviecount reads 0 and movielist reads null until their setters run.
     */
    public class Movie {
        private int moviecount;
        private List<MovieListDataEntity.Movielist> movielist;

        public int getMoviecount() {
            return moviecount;
        }

        public void setMoviecount(int moviecount) {
            this.moviecount = moviecount;
        }

        public List<MovieListDataEntity.Movielist> getMovielist() {
            return movielist;
        }

        public void setMovielist(List<MovieListDataEntity.Movielist> movielist) {
            this.movielist = movielist;
        }
    }
}
