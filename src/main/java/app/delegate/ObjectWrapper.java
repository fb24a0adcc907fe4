/*
 * Gathers many unrelated callback interfaces into one class whose behaviour depends on the object
 * held in target. Each interface method casts target to the type it expects and works on it, so
 * calling a method whose cast does not match the held object throws ClassCastException. The
 * constructors set kind and usually target, and kind is read only by x. Some instances keep state
 * in target across calls: the pointer map used by w and the popup entry list and handler used by e
 * and o.
 */
package app.delegate;

import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Surface;

import n.ActionMenuView;

import app.ui.state.h3_2;
import app.ui.state.u1_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import m.k_2;
import m.o_2;
import m.t_2;

import mb.n_2;
import mb.q_2;
import mb.s_2;
import mb.x_2;

import n.b1_2;
import n.d0_2;
import n.n1_2;

import o6.a0_2;
import o6.b0_2;
import o6.l_2;

import ob.p_2;
import ob.u_2;

import q3.f0_2;
import q3.r_2;

import u2.c0_2;

public class ObjectWrapper implements RemoteCall, j5.d_2, l6.c_2, b1_2, o_2, m.h_2, d0_2, b0_2, n7.d_2, p_2, m9.h_2, x_2, q_2 {
  // Selects which of the shared behaviours this instance takes.
  public final int kind;
  /**
   * Shared state for every method; its runtime type is fixed by the constructor that ran, or it is
   * left null by the (int, boolean) constructor.
   */
  public Object target;

  @Override
  public void a(m.j_2 menu, boolean allClosing) {
    // The submenu step runs before the presenter callback, which is still told about the original
    // menu with the same allClosing flag.
    if (menu instanceof t_2) {
      t_2 subMenu = (t_2) menu;
      subMenu.w.j().c(false);
    }
    n.i presenter = (n.i) target;
    o_2 callback = presenter.r;
    if (callback != null) {
      callback.a(menu, allClosing);
    }
  }

  @Override
  public void accept(Object rawClient, Object rawSource) {
    try {
      p9.d_2 client = (p9.d_2) rawClient;
      ba.h_2 source = (ba.h_2) rawSource;
      com.google.android.gms.internal.play_billing.q_2 service = (p9.a_2) client.q();
      n9.i payload = (n9.i) target;
      // The parcel is filled as the interface token first, then an int that marks whether a
      // payload follows (0 for null, 1 for present), then the payload itself.
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(service.i);
      if (payload == null) {
        parcel.writeInt(0);
      } else {
        parcel.writeInt(1);
        payload.writeToParcel(parcel, 0);
      }
      try {
        // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for a reply. The
        // finally block recycles the parcel even if transact throws.
        service.h.transact(1, parcel, null, 1);
      } finally {
        parcel.recycle();
      }
      source.a.f(null);
    } catch (Throwable thrown) {
      // Any failure, checked or not, propagates to the caller unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void b(j5.o_2 listener) {

  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public void close() {

  }

  @Override
  public int d(long time) {
    // Negative times map to 0 and all others to -1, so -5 gives 0 while 0 and 300 give -1.
    return time < 0L ? 0 : -1;
  }

  @Override
  public void e(m.j_2 menu, k_2 item) {
    m.f_2 popup = (m.f_2) target;
    Handler handler = popup.t;
    // A null token clears every pending callback on the popup handler, including one posted
    // earlier by this method.
    handler.removeCallbacksAndMessages(null);
    ArrayList infos = popup.v;
    int size = infos.size();
    int index = 0;
    while (true) {
      if (index >= size) {
        index = -1;
        break;
      } else if (menu == ((m.e_2) infos.get(index)).b) {
        break;
      } else {
        index++;
      }
    }
    if (index == -1) {
      return;
    }
    index++;
    // next is null when the matched entry is the last one, so with three entries a match at index
    // 2 posts a task with a null entry.
    m.e_2 next = index < infos.size() ? (m.e_2) infos.get(index) : null;
    // Runs 200 ms later unless cancelled through the menu token.
    handler.postAtTime(new m.d_2(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public void f() {
    l_2 renderer = (l_2) target;
    t5.b_2.k(renderer.e1);
    t0.j_2 dispatcher = renderer.T0;
    Surface surface = renderer.e1;
    Handler handler = (Handler) dispatcher.n;
    // The notification is posted only when the dispatcher has a handler, but h1 is set to true in
    // both cases.
    if (handler != null) {
      long now = SystemClock.elapsedRealtime();
      handler.post(new a0_2(dispatcher, surface, now));
    }
    renderer.h1 = true;
  }

  @Override
  public void g(int i) {

  }

  @Override
  public void h() {
    ((l_2) target).G0(0, 1);
  }

  @Override
  public long i(int index) {
    t5.b_2.e(index == 0);
    return 0L;
  }

  @Override
  public void j(m.j_2 menu) {
    ActionMenuView view = (ActionMenuView) target;
    n1_2 callback = view.G;
    if (callback != null) {
      callback.j(menu);
    }
  }

  @Override
  public boolean k(MenuItem item) {
    ActionMenuView view = (ActionMenuView) target;
    n.l_2 listener = view.L;
    // Returns false when no listener is set, without evaluating the rest of the chain.
    return listener != null && ((n1_2) listener).n.T.a();
  }

  @Override
  public hb.b_2 l(String s) {
    return hb.b_2.t(new a6.d_2(14, this));
  }

  @Override
  public boolean m(m.j_2 menu) {
    n.i presenter = (n.i) target;
    // The presenter's own menu p is never forwarded. Any other menu must be a t_2, or the cast
    // throws.
    if (menu == presenter.p) {
      return false;
    } else {
      t_2 subMenu = (t_2) menu;
      // The getClass calls throw NullPointerException when x or the presenter is null, before the
      // callback is consulted.
      subMenu.x.getClass();
      presenter.getClass();
      o_2 callback = presenter.r;
      return callback != null && callback.m(menu);
    }
  }

  @Override
  public List n(long time) {
    // A time of 0 or later returns the held list itself, and a negative time returns an empty
    // list.
    return time >= 0L ? (List) target : Collections.emptyList();
  }

  @Override
  public void o(m.j_2 menu, MenuItem item) {
    ((m.f_2) target).t.removeCallbacksAndMessages(menu);
  }

  @Override
  public void p(int i) {

  }

  @Override
  public void q(int i, float value) {

  }

  @Override
  public int r() {
    return 1;
  }

  public void s(int i, boolean enabled) {
    ha.b_2 holder = (ha.b_2) target;
    if (enabled) {
      holder.a(i);
    } else {
      holder.getClass();
    }
  }

  public long t(long maximumVelocity) {
    o2.b_2 tracker = (o2.b_2) target;
    tracker.getClass();
    boolean positiveX = f0_2.b(maximumVelocity) > 0.0F;
    // The check fails unless both components taken from the packed value are above zero. The same
    // packed value is split again for the tracker calls below.
    if (!positiveX || !(f0_2.c(maximumVelocity) > 0.0F)) {
      q2.a_2.b("maximumVelocity should be a positive value. You specified=" + f0_2.g(maximumVelocity));
    }
    // Each tracker gets its own component, and the two results are packed back into one long.
    return f0_2.d(tracker.a.b(f0_2.b(maximumVelocity)), tracker.b.b(f0_2.c(maximumVelocity)));
  }

  public Object u(s_2 element, Type type) {
    n_2 gson = ((pb.a0_2) target).c;
    gson.getClass();
    // The type token is built from the full Type, so generic arguments are passed on to the read.
    tb.a_2 token = tb.a_2.get((Type) type);
    pb.l_2 reader = new pb.l_2(element);
    Object obj = gson.b(reader, token);
    return obj;
  }

  public h3_2 v() {
    c5.l_2 loader = c5.l_2.a();
    int c = loader.c();
    h3_2 result;
    // When the loader reports 1, a fixed true result is returned at once. Otherwise a state
    // starting at false is returned and a callback is registered on the loader with that state.
    if (c == 1) {
      result = new m3.l_2(true);
    } else {
      u1_2 state = u1_2.of(d1.s_2.w(Boolean.FALSE));
      loader.h(new m3.h_2(state, this));
      result = state;
    }
    return result;
  }

  public ba.l_2 w(t0.j_2 event, c0_2 density) {
    r.p_2 previous = (r.p_2) target;
    List changes = (List) event.n;
    // result is rebuilt on every call, while previous (the target) keeps one snapshot per pointer
    // id between calls.
    r.p_2 result = new r.p_2(changes.size());
    int size = changes.size();
    for (int index = 0; index < size; index++) {
      n2.c0_2 change = (n2.c0_2) changes.get(index);
      long id = change.a;
      n2.b0_2 old = (n2.b0_2) previous.d(id);
      long previousTime;
      long previousPosition;
      boolean previousDown;
      // A pointer with no stored snapshot uses its current time and position as its previous
      // values and counts as not previously down.
      if (old == null) {
        previousTime = change.b;
        previousPosition = change.d;
        previousDown = false;
      } else {
        previousTime = old.a;
        previousDown = old.c;
        previousPosition = density.G(old.b);
      }
      long key = change.a;
      result.h(new n2.a0_2(key, change.b, change.d, change.e, change.f, previousTime, previousPosition, previousDown,
          change.g, change.i, change.j, change.k, change.l, change.m), key);
      boolean down = change.e;
      // A pointer that is still down is stored for the next call, and one that is up is removed.
      // For example, id 3 down at time 100 is stored as (100, c, true); when it goes up at time
      // 116 the output shows previousTime 100 and previousDown true, and id 3 is removed.
      if (down) {
        previous.h(new n2.b0_2(change.b, change.c, down), id);
      } else {
        previous.i(id);
      }
    }
    return new ba.l_2(result, event);
  }

  @Override
  public Object x() {
    // Kind 22 treats target as a Class. Every other kind treats target as a no-argument
    // Constructor.
    switch (kind) {
      case 22: {
        Class cls = (Class) target;
        try {
          return u_2.a.a(cls);
        } catch (Exception e) {
          throw new RuntimeException("Unable to create instance of " + cls
              + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
              e);
        }
      }
      default: {
        Constructor constructor = (Constructor) target;
        try {
          return constructor.newInstance();
        } catch (InstantiationException e) {
          throw new RuntimeException("Failed to invoke constructor '" + rb.c_2.b(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
          // Uses the exception thrown inside the constructor as the cause, not the reflection
          // wrapper.
          throw new RuntimeException("Failed to invoke constructor '" + rb.c_2.b(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
          r_2 accessor = rb.c_2.a;
          throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
      }
    }
  }

  public s_2 y(Object src) {
    n_2 gson = ((pb.a0_2) target).c;
    gson.getClass();
    // A null source returns the shared mb.u_2.n value without touching the writer. Otherwise the
    // runtime class of src is used, not a declared type.
    if (src == null) {
      return mb.u_2.n;
    }
    Class cls = src.getClass();
    pb.n_2 writer = new pb.n_2();
    gson.l(src, cls, writer);
    return writer.u();
  }

  public ObjectWrapper(int i, boolean flag) {
    kind = i;
  }

  public ObjectWrapper(int i, Object obj) {
    kind = i;
    target = obj;
  }

  /**
   * kind is always 6 here, whatever i is, and the UUID becomes target.
   */
  public ObjectWrapper(UUID uuid, int i, byte[] bytes) {
    kind = 6;
    target = uuid;
  }

  public ObjectWrapper(int i) {
    kind = i;
    switch (i) {
      // Any kind other than 16, 17, 18 or 29 gets a new k9.h_2(27).
      default: {
        target = new k9.h_2(27);
        break;
      }
      case 29: {
        target = new ha.b_2();
        break;
      }
      case 18: {
        target = new o2.b_2();
        break;
      }
      case 17: {
        target = new CopyOnWriteArrayList();
        break;
      }
      case 16: {
        target = new r.p_2(null);
        break;
      }
    }
  }

  public ObjectWrapper(q5.f_2 attributes) {
    kind = 28;
    // The builder calls run in order and the two SDK-level calls are added on top, so on level 32
    // or above both run.
    AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
    int sdkLevel = t5.u_2.a;
    if (sdkLevel >= 29) {
      q5.d_2.a(builder, 1);
    }
    if (sdkLevel >= 32) {
      q5.e_2.a(builder, 0);
    }
    AudioAttributes built = builder.build();
    target = built;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler does not require a
    // throws clause. The method never returns normally, which lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}
