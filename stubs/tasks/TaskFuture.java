// Stand-in for a Play services task result: a Future.
package tasks;

import java.util.concurrent.Future;

public interface TaskFuture<T> extends Future<T> {
}
