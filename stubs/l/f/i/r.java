// Stand-in for RxHttp's request interface: a request as an Observable of a class.
package l.f.i;

import io.reactivex.rxjava3.core.Observable;

public interface r {

    <T> Observable<T> b(Class<T> type);
}
