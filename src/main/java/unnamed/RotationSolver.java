/*
 * Finds the rotation matrix that turns one direction onto another. It also turns a rotation matrix
 * back into a rotation vector, whose direction is the axis and whose length is the angle in
 * radians. solveRotation and toAxisAngle are separate entry points, and only the
 * opposite-direction case of solveRotation goes through buildRotationFromAxis and
 * fillRotationMatrix. Every call writes into the same preallocated scratch vectors and matrices,
 * so one instance cannot serve two calls at once.
 */
package unnamed;

public class RotationSolver {
   /**
    * Scratch objects reused by each call to avoid allocation; their contents mean nothing between
    * calls.
    */
   private Vector3 scratchVecA;
   private Vector3 scratchVecB;
   private Vector3 scratchVecC;
   private Vector3 scratchVecD;
   private Vector3 scratchVecE;
   private Matrix3 scratchMatA;
   private Matrix3 scratchMatB;
   private Vector3 scratchVecF;
   private Vector3 scratchVecG;

   public RotationSolver() {
      this.scratchVecA = new Vector3();
      this.scratchVecB = new Vector3();
      this.scratchVecC = new Vector3();
      this.scratchVecD = new Vector3();
      this.scratchVecE = new Vector3();
      this.scratchMatA = new Matrix3();
      this.scratchMatB = new Matrix3();
      this.scratchVecF = new Vector3();
      this.scratchVecG = new Vector3();
   }

   // Builds a half turn (angle pi) about the given axis.
   private void buildRotationFromAxis(Vector3 axis, Matrix3 out) {
      // Copying first keeps the scaling from changing the caller's axis.
      this.scratchVecG.copy(axis);
      Vector3 rotationVector = this.scratchVecG;
      rotationVector.scale(3.141592653589793 / rotationVector.length());
      // sin(pi) / pi = 0 and (1 - cos(pi)) / pi^2 = 2 / pi^2
      fillRotationMatrix(this.scratchVecG, 0.0, 0.20264236728467558, out);
   }

   // Rodrigues' formula: R = I + sinTerm * [v]x + cosTerm * [v]x^2
   private static void fillRotationMatrix(Vector3 v, double sinTerm, double cosTerm, Matrix3 out) {
      // Worked case: v = (0, 0, pi) with sinTerm 0 and cosTerm 2/pi^2 gives the diagonal (-1, -1,
      // 1) and zero off-diagonals, which is a half turn about z.
      double xx = v.x * v.x;
      double yy = v.y * v.y;
      double zz = v.z * v.z;
      out.set(0, 0, 1.0 - (yy + zz) * cosTerm);
      out.set(1, 1, 1.0 - (zz + xx) * cosTerm);
      out.set(2, 2, 1.0 - (yy + xx) * cosTerm);
      double skew = v.z * sinTerm;
      double symmetric = v.x * v.y * cosTerm;
      out.set(0, 1, symmetric - skew);
      out.set(1, 0, symmetric + skew);
      skew = v.y * sinTerm;
      symmetric = v.x * v.z * cosTerm;
      out.set(0, 2, symmetric + skew);
      out.set(2, 0, symmetric - skew);
      skew = v.x * sinTerm;
      symmetric = v.y * v.z * cosTerm;
      out.set(1, 2, symmetric - skew);
      out.set(2, 1, symmetric + skew);
   }

   public void solveRotation(Vector3 from, Vector3 to, Matrix3 out) {
      Vector3.cross(from, to, this.scratchVecB);
      // A zero-length from or to also gives a zero cross product; the dot product is then 0, so
      // the identity is returned.
      if (this.scratchVecB.length() == 0.0) {
         // Parallel vectors: identity when aligned, half turn when opposite
         if (Vector3.dot(from, to) >= 0.0) {
            out.setIdentity();
         } else {
            // The half turn must be about an axis perpendicular to from for from to land on its
            // opposite.
            Vector3.setPerpendicular(from, this.scratchVecE);
            this.buildRotationFromAxis(this.scratchVecE, out);
         }

      } else {
         // The copies leave the caller's vectors unnormalized.
         this.scratchVecC.copy(from);
         this.scratchVecD.copy(to);
         this.scratchVecB.normalize();
         this.scratchVecC.normalize();
         this.scratchVecD.normalize();
         // Each basis is orthonormal: the first column is the direction, the second is the shared
         // normal, and the third is their cross product. B * A^T therefore sends from onto to and
         // leaves the normal fixed.
         Matrix3 basis = this.scratchMatA;
         basis.setColumn(0, this.scratchVecC);
         basis.setColumn(1, this.scratchVecB);
         Vector3.cross(this.scratchVecB, this.scratchVecC, this.scratchVecA);
         basis.setColumn(2, this.scratchVecA);
         basis = this.scratchMatB;
         basis.setColumn(0, this.scratchVecD);
         basis.setColumn(1, this.scratchVecB);
         Vector3.cross(this.scratchVecB, this.scratchVecD, this.scratchVecA);
         basis.setColumn(2, this.scratchVecA);
         // For an orthonormal basis the transpose is the inverse.
         this.scratchMatA.transpose();
         Matrix3.multiply(this.scratchMatB, this.scratchMatA, out);
      }
   }

   /**
    * Fills out with sin(angle) times the axis, taken from the antisymmetric part, then rescales
    * it. Example: a 90-degree turn about z gives trace 1, cosAngle 0, out (0, 0, 1) and sinAngle
    * 1. The middle branch takes acos(0) = pi/2, so the result is (0, 0, pi/2).
    */
   public void toAxisAngle(Matrix3 rotation, Vector3 out) {
      double cosAngle = (rotation.get(0, 0) + rotation.get(1, 1) + rotation.get(2, 2) - 1.0) * 0.5;
      out.set((rotation.get(2, 1) - rotation.get(1, 2)) / 2.0, (rotation.get(0, 2) - rotation.get(2, 0)) / 2.0, (rotation.get(1, 0) - rotation.get(0, 1)) / 2.0);
      double sinAngle = out.length();
      double angle;
      // Below 45 degrees the angle comes from asin of the sine, and between 45 and 135 degrees
      // from acos of the cosine. Each is used where it is well conditioned.
      if (!(cosAngle > 0.7071067811865476)) {
         if (!(cosAngle > -0.7071067811865476)) {
            // Near a half turn the axis is taken from the symmetric part of the matrix
            double halfTurnAngle = 3.141592653589793 - Math.asin(sinAngle);
            double dx = rotation.get(0, 0) - cosAngle;
            double dy = rotation.get(1, 1) - cosAngle;
            double dz = rotation.get(2, 2) - cosAngle;
            Vector3 axis = this.scratchVecF;
            if (dx * dx > dy * dy && dx * dx > dz * dz) {
               axis.set(dx, (rotation.get(1, 0) + rotation.get(0, 1)) / 2.0, (rotation.get(0, 2) + rotation.get(2, 0)) / 2.0);
            } else if (dy * dy > dz * dz) {
               axis.set((rotation.get(1, 0) + rotation.get(0, 1)) / 2.0, dy, (rotation.get(2, 1) + rotation.get(1, 2)) / 2.0);
            } else {
               axis.set((rotation.get(0, 2) + rotation.get(2, 0)) / 2.0, (rotation.get(2, 1) + rotation.get(1, 2)) / 2.0, dz);
            }

            // The symmetric part fixes the axis only up to sign, so the sine vector in out chooses
            // the sign.
            if (Vector3.dot(axis, out) < 0.0) {
               axis.scale(-1.0);
            }

            axis.normalize();
            axis.scale(halfTurnAngle);
            out.copy(axis);
            return;
         }

         angle = Math.acos(cosAngle);
      } else {
         // A zero sine here means the identity, and out already holds the zero vector.
         if (!(sinAngle > 0.0)) {
            return;
         }

         angle = Math.asin(sinAngle);
      }

      // Turns sin(angle) * axis into angle * axis.
      out.scale(angle / sinAngle);
   }
}
