/*
 * Operations to clear, remove, set or animate-set a slot addressed by section and position.
 */
package unnamed;

public interface SlotController {
   void clearSlot(int section, int position);

   void removeSlot(int section, int position);

   void setSlot(int section, int position, float value, boolean enabled);

   void setSlotAnimated(int section, int position, float value, boolean enabled);
}
