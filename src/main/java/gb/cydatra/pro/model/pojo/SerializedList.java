/*
 * Generic ArrayList subclass that adds no members and declares Serializable.
 */
package gb.cydatra.pro.model.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializedList<E> extends ArrayList<E> implements Serializable {
}
