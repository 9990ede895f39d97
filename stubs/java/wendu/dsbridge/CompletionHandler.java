// Stand-in for DSBridge-Android (wendu.dsbridge): the answer channel of an asynchronous JS API call
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
