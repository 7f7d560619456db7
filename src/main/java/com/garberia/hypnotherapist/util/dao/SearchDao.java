/*
 * Declares storage of search strings: save one with an int id or a whole list, delete or test by
 * name, list all as SearchEntity items, and count them.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SearchEntity;

import java.util.ArrayList;
import java.util.List;

public abstract interface SearchDao
{
    public abstract void saveSearch(int id, String search);

    public abstract void deleteSearch(String name);

    public abstract List<SearchEntity> findAllSearches();

    public abstract boolean hasSearch(String name);

    public abstract void saveSearches(ArrayList<String> searchLists);

    public abstract int countSearches();
}
