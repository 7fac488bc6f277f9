/*
 * Backs audio-visual content for a component. It offers a REST load whose response passes through
 * a success action given this storage and the body before mapping, live Room observations of
 * categories by component and of files by category, a one-shot check of stored categories for a
 * component, and a one-shot title search limited to one component. Each Room path builds a
 * RoomSQLiteQuery, binds its parameters by 1-based index, wraps a DAO callable in RxRoom and maps
 * the resulting rows.
 */
package com.quaderel.data.storage.jalvetec;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.callbacks.IndexedActionMapper;
import com.quaderel.data.rest.RestDataRepository;

import app.database.insert.AudioVisualDBQueryCallable;
import app.database.insert.AudioVisualDao;
import app.database.insert.JalveTecCategoryDao;
import app.database.insert.JalveTecCategoryQuery;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import jalvetec.usecases.LoadJalveTecDomainBody;
import jalvetec.usecases.ObserveAudioVisualCategoriesDomainBody;
import jalvetec.usecases.ObserveAudioVisualFilesDomainBody;
import jalvetec.usecases.SearchJalveTecInComponentDomainBody;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import com.quaderel.domain.repository.AudioVisualsRepository;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class JalveTecStorage implements AudioVisualsRepository {
    public final RestDataRepository restApi;
    public final RoomDB database;
    public final JalveTecCategoryDao categoryDao;
    public final AudioVisualDao jalveTecDao;

    public JalveTecStorage(RestDataRepository restDataRepository, RoomDB roomDB, JalveTecCategoryDao jalveTecCategoryDao, AudioVisualDao audioVisualDao) {
        this.restApi = restDataRepository;
        this.database = roomDB;
        this.categoryDao = jalveTecCategoryDao;
        this.jalveTecDao = audioVisualDao;
    }

    public final io.reactivex.Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        // Reading component.id throws NullPointerException if the body's component is null; the id
        // is the only value taken from it.
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        JalveTecCategoryDao jalveTecCategoryDao = this.categoryDao;
        jalveTecCategoryDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals_categories WHERE componentId=?", 1);
        query.bindLong(1, componentId);
        // createSingle runs the category query once per subscription and, unlike the observe
        // methods, does not follow later table changes; the rows go to a shared mapper instance.
        return new io.reactivex.internal.operators.single.SingleMap(RxRoom.createSingle(new JalveTecCategoryQuery(jalveTecCategoryDao, query, 0)), new IndexedActionMapper(18, JalveTecStorage$isComponentDataLoaded$1.INSTANCE));
    }

    public final io.reactivex.Single loadJalveTec(LoadJalveTecDomainBody loadJalveTecDomainBody) {
        // An error from getJalveTec skips both the success action and the map.
        return new io.reactivex.internal.operators.single.SingleMap(new SingleDoOnSuccess(((RestApiManager) this.restApi).getJalveTec(loadJalveTecDomainBody), new IndexedActionMapper(20, new JalveTecStorage$loadJalveTec$1(this, loadJalveTecDomainBody))), new IndexedActionMapper(21, JalveTecStorage$loadJalveTec$2.INSTANCE));
    }

    public final Observable observeAudioVisualCategories(ObserveAudioVisualCategoriesDomainBody observeAudioVisualCategoriesDomainBody) {
        JalveTecCategoryDao jalveTecCategoryDao = this.categoryDao;
        jalveTecCategoryDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals_categories WHERE componentId=?", 1);
        query.bindLong(1, observeAudioVisualCategoriesDomainBody.jalveTecComponentId);
        // The query runs again after each change to audio_visuals_categories; this DAO exposes its
        // database as __db rather than database.
        return new ObservableMap(RxRoom.createObservable(jalveTecCategoryDao.__db, false, new String[]{"audio_visuals_categories"}, new JalveTecCategoryQuery(jalveTecCategoryDao, query, 1)), new IndexedActionMapper(17, new JalveTecStorage$observeAudioVisualCategories$1()));
    }

    public final Observable observeAudioVisualFiles(ObserveAudioVisualFilesDomainBody observeAudioVisualFilesDomainBody) {
        AudioVisualDao audioVisualDao = this.jalveTecDao;
        audioVisualDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals WHERE jalveTecCategoryId=?", 1);
        query.bindLong(1, observeAudioVisualFilesDomainBody.jalveTecCategoryId);
        // Only writes to audio_visuals trigger this query again, so a change to categories alone
        // emits nothing new.
        return new ObservableMap(RxRoom.createObservable(audioVisualDao.database, false, new String[]{"audio_visuals"}, new AudioVisualDBQueryCallable(audioVisualDao, query, 0)), new IndexedActionMapper(19, new JalveTecStorage$observeAudioVisualFiles$1()));
    }

    public final io.reactivex.Single searchJalveTecInComponent(SearchJalveTecInComponentDomainBody searchJalveTecInComponentDomainBody) {
        AudioVisualDao audioVisualDao = this.jalveTecDao;
        audioVisualDao.getClass();
        // The title is matched as a substring, so 'jazz' matches 'Late Jazz Set', and SQLite LIKE
        // ignores ASCII case; a % or _ in the search text acts as a wildcard. A file whose
        // category row is missing gets a NULL componentId from the LEFT JOIN and fails the
        // componentId test.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT av.* FROM audio_visuals AS av LEFT JOIN audio_visuals_categories AS avc ON av.jalveTecCategoryId = avc.audio_visuals_category_id WHERE av.title LIKE '%' || ? || '%' AND avc.componentId=?", 2);
        String str = searchJalveTecInComponentDomainBody.searchQuery;
        // A null search text binds NULL, which makes the concatenated pattern NULL, so LIKE
        // matches no row and the query returns nothing rather than every file.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // The second slot holds the component id that limits matches to categories of that
        // component.
        query.bindLong(2, searchJalveTecInComponentDomainBody.componentId);
        return new io.reactivex.internal.operators.single.SingleMap(RxRoom.createSingle(new AudioVisualDBQueryCallable(audioVisualDao, query, 1)), new IndexedActionMapper(22, new JalveTecStorage$searchJalveTecInComponent$1()));
    }
}
