/*
 * Names the two group actions and lets them be serialized.
 */
package app.createchat;

import java.io.Serializable;

public enum GroupAction implements Serializable {
   CREATE_GROUP,
   ADD_MEMBERS
}
