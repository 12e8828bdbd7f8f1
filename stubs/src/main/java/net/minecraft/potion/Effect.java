// Stand-in for Minecraft 1.16.5: a kind of status effect, known by its name; it does nothing by itself.
package net.minecraft.potion;

public class Effect {
    private final String name;

    public Effect(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
