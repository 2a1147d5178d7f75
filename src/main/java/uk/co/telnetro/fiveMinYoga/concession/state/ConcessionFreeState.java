/*
 * Pairs one stage of a fixed six-stage sequence with a reapply flag. Each State stores an explicit
 * position that matches its declaration order, from 0 to 5. isStep marks only the three middle
 * stages. The copy constructor keeps another instance's stage but replaces its reapply flag.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

public class ConcessionFreeState {

    public enum State {
        EMAIL(0),
        BENEFITS(1),
        REASON(2),
        FAIR_PRICE(3),
        PRE_APPLY(4),
        APPLIED(5);

        final int position;

        State(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public boolean isStep() {
            return this == BENEFITS || this == REASON || this == FAIR_PRICE;
        }

    }

    private final State state;
    private final boolean reapply;

    /**
     * Copies only the stage, so freeState must be non-null or getState throws.
     */
    public ConcessionFreeState(ConcessionFreeState freeState, boolean reapply) {
        this.state = freeState.getState();
        this.reapply = reapply;
    }

    public ConcessionFreeState(State state, boolean reapply) {
        this.state = state;
        this.reapply = reapply;
    }

    public State getState() {
        return state;
    }

    public boolean isReapply() {
        return reapply;
    }
}
