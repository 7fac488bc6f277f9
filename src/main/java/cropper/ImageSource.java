/*
 * Interface with no members; implementers need provide nothing.
 */
package cropper;

public interface ImageSource
{
}
