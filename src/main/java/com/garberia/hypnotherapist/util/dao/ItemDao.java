/*
 * Declares storage for MixAudioSync items. The single-item insert, update and delete take a
 * DBHelper from the caller, while the list insert and the lookup by member id and record date take
 * none.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.MixAudioSync;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;

import java.util.List;

public abstract interface ItemDao
{
    public abstract void insertItem(DBHelper dbHelper, MixAudioSync mixAudioSync);

    public abstract void insertItems(List<MixAudioSync> items);

    public abstract void updateItem(DBHelper dbHelper, MixAudioSync mixAudioSync);

    public abstract void deleteItem(DBHelper dbHelper, MixAudioSync mixAudioSync);

    public abstract List<MixAudioSync> findItems(int memberId, String recordDate);
}
