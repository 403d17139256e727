/*
 * Holds the FilmApi client and Gson instance passed in at construction, exposing both as public
 * final fields.
 */
package com.dorvofen.xytx.film.launcher.repo;

import app.di.FilmApi;

import com.google.gson.Gson;

import org.dradanix.ioliya.base.core.BaseRepository;

public final class LauncherRepository extends BaseRepository {
    public final Gson gson;
    public final FilmApi api;

    public LauncherRepository(FilmApi api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }
}
