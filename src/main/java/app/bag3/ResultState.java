/*
 * A hierarchy of singleton states: Done, and two Active states, Busy and Idle. Each leaf exposes a
 * shared INSTANCE, and a check for Active covers both Busy and Idle.
 */
package app.bag3;

public abstract class ResultState {
    public abstract static class Status2 extends ResultState {
        public static final class Done extends ResultState.Status2 {
            public static final ResultState.Status2.Done INSTANCE = new ResultState.Status2.Done();
        }

        public abstract static class Active extends ResultState.Status2 {
            public static final class Busy extends ResultState.Status2.Active {
                public static final ResultState.Status2.Active.Busy INSTANCE = new ResultState.Status2.Active.Busy();
            }

            public static final class Idle extends ResultState.Status2.Active {
                public static final ResultState.Status2.Active.Idle INSTANCE = new ResultState.Status2.Active.Idle();
            }
        }
    }
}
