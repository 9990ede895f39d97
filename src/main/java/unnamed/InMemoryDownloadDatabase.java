/*
 * Keeps FileDownloader's download records in memory, so nothing outlives the instance. Models and
 * per-download connection lists live in two SparseArrays keyed by download id, and each array is
 * guarded by locking on itself. insert, update, find and remove work on models, the connection
 * methods work on the lists, and updateCompleted drops a finished model. The per-progress update
 * calls store nothing. Factory lets FileDownloadHelper build a fresh instance, and maintainer()
 * reports no stored models.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InMemoryDownloadDatabase implements com.liulishuo.filedownloader.database.FileDownloadDatabase {

    /**
     * Maps a download id to its model. Every access synchronizes on this map.
     */
    final SparseArray<FileDownloadModel> modelMap;
    /**
     * Maps a download id to its connection models. It is guarded by its own monitor, so model
     * calls and connection calls do not block each other.
     */
    final SparseArray<List<ConnectionModel>> connectionMap;

    public InMemoryDownloadDatabase() {
        modelMap = new SparseArray<>();
        connectionMap = new SparseArray<>();
    }

    /**
     * Creates factory to create a new {@link InMemoryDownloadDatabase} instance.
     *
     * @return the factory.
     */
    public static Factory createFactory() {
        return new Factory();
    }

    @Override
    public void clear() {
        // Only models are cleared. Connection lists stay until removeConnections is called for
        // each id.
        synchronized (modelMap) {
            modelMap.clear();
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelMap) {
            modelMap.put(model.getId(), model);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelMap) {
            modelMap.remove(id);
        }

        // Returns true whether or not a model with that id existed.
        return true;
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            FileDownloadLogger.warn(this, "update but model == null!");
            return;
        }

        // find() and the replacement below take the lock separately. A model already present is
        // removed and put again under its id; any other model is inserted.
        if (find(model.getId()) != null) {
            synchronized (modelMap) {
                modelMap.remove(model.getId());
                modelMap.put(model.getId(), model);
            }
        } else {
            insert(model);
        }
    }

    @Override
    public void updateConnectionCount(int id, int count) {

    }

    @Override
    public void onTaskStart(int id) {

    }

    @Override
    public void updateConnected(int id, long length, String first, String second) {

    }

    @Override
    public void updateOldEtagOverdue(int id, String value, long first, long second, int count) {

    }

    @Override
    public void updateRetry(int id, Throwable throwable) {

    }

    @Override
    public void updatePending(int id) {

    }

    @Override
    public void updatePause(int id, long totalBytes) {

    }

    @Override
    public void updateError(int id, Throwable throwable, long currentBytes) {

    }

    @Override
    public void updateProgress(int id, long sofarBytes) {

    }

    @Override
    public void updateCompleted(int id, long sofarBytes) {
        // A completed download leaves no record, so a later find() for that id returns null.
        this.remove(id);
    }

    @Override
    public com.liulishuo.filedownloader.database.FileDownloadDatabase.Maintainer maintainer() {
        // Each call returns a new view whose iterator is empty, so a maintenance pass sees no
        // models to check.
        return new ModelListView();
    }

    @Override
    public FileDownloadModel find(int id) {
        synchronized (modelMap) {
            return modelMap.get(id);
        }
    }

    @Override
    public void insertConnectionModel(ConnectionModel connectionModel) {
        final int id = connectionModel.getId();
        synchronized (connectionMap) {
            List<ConnectionModel> connectionModels = connectionMap.get(id);
            // The first connection for an id creates its list. Later connections are appended in
            // call order, duplicates included.
            if (connectionModels == null) {
                connectionModels = new ArrayList<>();
                connectionMap.put(id, connectionModels);
            }

            connectionModels.add(connectionModel);
        }
    }

    @Override
    public List<ConnectionModel> findConnectionModel(int id) {

        // Returns a fresh copy, empty when the id has no connections, so callers can change it
        // without touching the stored list.
        List<ConnectionModel> connectionModels = new ArrayList<>();
        List<ConnectionModel> morePossibleTargetModelList;
        synchronized (connectionMap) {
            morePossibleTargetModelList = connectionMap.get(id);
        }

        if (morePossibleTargetModelList != null) {
            connectionModels.addAll(morePossibleTargetModelList);
        }

        return connectionModels;
    }

    @Override
    public void updateConnectionModel(int id, int index, long currentOffset) {
        synchronized (connectionMap) {
            final List<ConnectionModel> connectionModels = connectionMap.get(id);
            if (connectionModels == null) {
                return;
            }

            // Only the first connection with a matching index gets the new offset. An unknown id
            // or index changes nothing.
            for (ConnectionModel connectionModel : connectionModels) {
                if (connectionModel.getIndex() == index) {
                    connectionModel.setCurrentOffset(currentOffset);
                    return;
                }
            }
        }
    }

    @Override
    public void removeConnections(int id) {
        synchronized (connectionMap) {
            connectionMap.remove(id);
        }
    }

    class EmptyModelIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public void remove() {

        }

        /**
         * Not reached in a normal loop, because hasNext() returns false.
         */
        @Override
        public FileDownloadModel next() {
            return null;
        }
    }

    class ModelListView implements com.liulishuo.filedownloader.database.FileDownloadDatabase.Maintainer {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void onFinishMaintain() {

        }

        @Override
        public void onRefreshedValidData(FileDownloadModel model) {

        }

        @Override
        public void changeFileDownloadModelId(int index, FileDownloadModel model) {

        }

        @Override
        public void onRemovedInvalidData(FileDownloadModel model) {

        }
    }

    /**
     * 内存数据库 Factory
     */
    public static class Factory implements com.liulishuo.filedownloader.util.FileDownloadHelper.DatabaseCustomMaker {

        @Override
        public com.liulishuo.filedownloader.database.FileDownloadDatabase customMake() {
            // Returns a new, empty database on every call; instances share no data.
            return new InMemoryDownloadDatabase();
        }
    }
}
