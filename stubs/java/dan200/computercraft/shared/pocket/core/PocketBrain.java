// Stand-in for CC: Tweaked's PocketBrain: the server side of one pocket computer.
package dan200.computercraft.shared.pocket.core;

public class PocketBrain {
    private final PocketServerComputer computer;

    public PocketBrain(PocketHolder holder) {
        computer = new PocketServerComputer(holder.level());
    }

    public PocketServerComputer computer() {
        return computer;
    }

    public void update(PocketHolder holder) {
        computer.setLevel(holder.level());
    }
}
