package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InMemoryDownloadDatabase implements DownloadDatabase {

    final SparseArray<FileDownloadModel> modelMap;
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
        synchronized (modelMap) {
            modelMap.clear();
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelMap) {
            modelMap.put(model.ⶃ(), model);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelMap) {
            modelMap.remove(id);
        }

        return true;
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            FileDownloadLogger.warn(this, "update but model == null!");
            return;
        }

        if (getModel(model.ⶃ()) != null) {
            synchronized (modelMap) {
                modelMap.remove(model.ⶃ());
                modelMap.put(model.ⶃ(), model);
            }
        } else {
            insert(model);
        }
    }

    @Override
    public void updateCount(int id, int count) {

    }

    @Override
    public void onTaskStart(int id) {

    }

    @Override
    public void onConnected(int id, long length, String first, String second) {

    }

    @Override
    public void updateTaskInfo(int id, String value, long first, long second, int count) {

    }

    @Override
    public void onTaskException(int id, Throwable throwable) {

    }

    @Override
    public void onPause(int id) {

    }

    @Override
    public void onCompleted(int id, long totalBytes) {

    }

    @Override
    public void onTaskError(int id, Throwable throwable, long currentBytes) {

    }

    @Override
    public void updateDownloaded(int id, long sofarBytes) {

    }

    @Override
    public void removeById(int id, long sofarBytes) {
        this.remove(id);
    }

    @Override
    public DownloadDatabase.ModelIterable getModelIterable() {
        return new ModelListView();
    }

    @Override
    public FileDownloadModel getModel(int id) {
        synchronized (modelMap) {
            return modelMap.get(id);
        }
    }

    @Override
    public void addConnection(ConnectionModel connectionModel) {
        final int id = connectionModel.Ȼ();
        synchronized (connectionMap) {
            List<ConnectionModel> connectionModels = connectionMap.get(id);
            if (connectionModels == null) {
                connectionModels = new ArrayList<>();
                connectionMap.put(id, connectionModels);
            }

            connectionModels.add(connectionModel);
        }
    }

    @Override
    public List<ConnectionModel> getConnections(int id) {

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

            for (ConnectionModel connectionModel : connectionModels) {
                if (connectionModel.ࠎ() == index) {
                    connectionModel.ᙴ(currentOffset);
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

        @Override
        public FileDownloadModel next() {
            return null;
        }
    }

    class ModelListView implements DownloadDatabase.ModelIterable {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void clear() {

        }

        @Override
        public void add(FileDownloadModel model) {

        }

        @Override
        public void updateAt(int index, FileDownloadModel model) {

        }

        @Override
        public void remove(FileDownloadModel model) {

        }
    }

    /**
     * 内存数据库 Factory
     */
    public static class Factory implements AppContext.DatabaseFactory {

        @Override
        public DownloadDatabase create() {
            return new InMemoryDownloadDatabase();
        }
    }
}
